package account

import android.view.View
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import app.api.response.SubscriptionInfo
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.cablevision.R

/**
 * The receiver row of the renewal screens: a dialog lists the profile's accounts ("name / serial
 * number"), and the one picked becomes the screen's receiver through [onPicked].
 */
class ReceiversClickListener(
    private val fragment: Fragment,
    private val accounts: List<SubscriptionInfo>,
    private val onPicked: (SubscriptionInfo) -> Unit
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val context = fragment.activity ?: return
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.select_your_account)
            .setAdapter(ArrayAdapter(context, R.layout.support_simple_spinner_dropdown_item, accounts)) { _, which ->
                onPicked(accounts[which])
            }
            .show()
    }
}
