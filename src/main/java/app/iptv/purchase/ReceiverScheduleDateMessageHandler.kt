/*
 * Shows a message in an alert whose OK button routes through ClickDispatchListener with the
 * fragment; nothing is shown when the fragment has no activity.
 */
package app.iptv.purchase

import com.google.android.material.dialog.MaterialAlertDialogBuilder as b_2
import com.ixvadex.cablevision.features.iptv.BuyIPTVReceiverScheduleDateFragment
import app.di.ClickDispatchListener

internal class ReceiverScheduleDateMessageHandler(private val fragment: BuyIPTVReceiverScheduleDateFragment) :
    (String) -> Unit {

    override fun invoke(message: String) {
        fragment.activity?.let { activity ->
            val builder = b_2(activity, 0)
            builder.setMessage(message)
            builder.setPositiveButton(android.R.string.ok, ClickDispatchListener(1, fragment))
            // Because the dialog is not cancelable, back presses and outside taps cannot close it,
            // which leaves OK as the way out.
            builder.setCancelable(false)
            builder.show()
        }
    }
}
