package app.iptv.purchase

import com.google.android.material.dialog.MaterialAlertDialogBuilder as b_2
import com.ixvadex.cablevision.features.iptv.BuyIPTVReceiverScheduleDateFragment

internal class ReceiverScheduleDateMessageHandler(private val fragment: BuyIPTVReceiverScheduleDateFragment) :
    (String) -> Unit {

    override fun invoke(message: String) {
        // Nothing is shown when the fragment has no activity, for example after it has been
        // detached.
        fragment.activity?.let { activity ->
            val builder = b_2(activity, 0)
            builder.setMessage(message)
            // OK closes the IPTV screens; a detached fragment has no activity to close.
            builder.setPositiveButton(android.R.string.ok) { _, _ -> fragment.activity?.finish() }
            builder.setCancelable(false)
            builder.show()
        }
    }
}
