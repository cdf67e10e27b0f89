package app.iptv.purchase

import android.view.View
import android.widget.ArrayAdapter
import app.api.response.SubscriptionInfo
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.iptv.BuyLinkedIPTVAccountFragment
import kotlin.math.roundToInt

/**
 * The satellite receiver picker of the linked-account screen (kind 4 of the merged
 * `app.di.ClickDispatcher`): lists the accounts ("name / serial number") in a dialog, and the
 * account picked becomes the selected receiver.
 */
class ReceiverPickerClickListener(
    private val fragment: BuyLinkedIPTVAccountFragment,
    private val accounts: List<SubscriptionInfo>
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val adapter = ArrayAdapter(fragment.requireContext(), R.layout.support_simple_spinner_dropdown_item, accounts)
        val inset = (16f * fragment.resources.displayMetrics.density).roundToInt()
        MaterialAlertDialogBuilder(fragment.requireContext())
            .setTitle(R.string.select_your_account)
            .setAdapter(adapter) { _, which -> fragment.showSelectedReceiver(accounts[which]) }
            .setBackgroundInsetStart(inset)
            .setBackgroundInsetEnd(inset)
            .show()
    }
}
