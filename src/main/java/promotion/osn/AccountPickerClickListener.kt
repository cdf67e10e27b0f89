package promotion.osn

import android.view.View
import android.widget.ArrayAdapter
import app.api.response.SubscriptionInfo
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.promotion.OsnStreamFragment

/**
 * The account row of the OSN form (the promotion branch of the merged `app.di.ClickDispatcher`):
 * lists the accounts in a dialog, and the picked one becomes the selected receiver.
 */
class AccountPickerClickListener(
    private val fragment: OsnStreamFragment,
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
