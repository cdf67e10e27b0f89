/*
 * Shows a success dialog whose title and message come from the response, with null turned into
 * empty text. The dialog is built from a custom layout, and its close button dismisses it. Any
 * dismissal, by button or otherwise, runs SuccessDismissListener with a fixed key.
 */
package app.iptv.purchase

import android.widget.FrameLayout
import android.widget.TextView
import app.api.response.AccountNewIptvResponse
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.iptv.BuyLinkedIPTVAccountFragment

class SuccessDialogShower(
    private val fragment: BuyLinkedIPTVAccountFragment
) : (AccountNewIptvResponse) -> Unit {

    override fun invoke(response: AccountNewIptvResponse) {
               response.apply {
            with (fragment){
            val title = title.orEmpty()
            val message = message.orEmpty()

            // Skipped entirely when the fragment has no activity. The throwaway FrameLayout only
            // supplies layout parameters, since attachToRoot is false.
            activity?.let { activity ->
                val dialogView = layoutInflater.inflate(
                    R.layout.dialog_success,
                    FrameLayout(activity),
                    false
                )

                val alertDialog = AlertDialogBuilder(activity, 0).apply {
                    setView(dialogView)
                    setOnDismissListener(SuccessDismissListener(fragment, "buy_linked_iptv"))
                }.create()

                alertDialog.apply {
                    // The texts are set on the inflated view, which the dialog already holds
                    // through setView.
                    dialogView.findViewById<TextView>(R.id.titleText).text = title
                    dialogView.findViewById<TextView>(R.id.messageText).text = message
                    dialogView.findViewById<TextView>(R.id.closeButton)
                        .setOnClickListener { alertDialog.dismiss() }
                }.show()
            }
            }
        }
    }
}
