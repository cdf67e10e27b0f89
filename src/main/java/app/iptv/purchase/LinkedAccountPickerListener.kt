package app.iptv.purchase

import android.view.View
import android.widget.ArrayAdapter
import app.api.response.SubscriptionInfo
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.iptv.BuyLinkedIPTVAccountFragment

/**
 * The receiver row of the linked account form (the `ClickDispatcher` 4 branch): lists the accounts
 * in a dialog, and the picked one becomes the selected receiver.
 */
class LinkedAccountPickerListener(
    private val fragment: BuyLinkedIPTVAccountFragment,
    private val accounts: List<SubscriptionInfo>
) : View.OnClickListener {
    override fun onClick(view: View) {
        val adapter = ArrayAdapter(fragment.requireContext(), R.layout.support_simple_spinner_dropdown_item, accounts)
        val inset = (16 * fragment.resources.displayMetrics.density).toInt()
        MaterialAlertDialogBuilder(fragment.requireContext())
            .setTitle(R.string.select_your_account)
            .setAdapter(adapter) { _, which -> fragment.showSelectedReceiver(accounts[which]) }
            .setBackgroundInsetStart(inset)
            .setBackgroundInsetEnd(inset)
            .show()
    }
}
