/*
 * Shows an error message in a non-cancelable dialog whose Close button sends the activity back. If
 * the fragment has no activity, nothing is shown.
 */
package orders.ui

import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.orders.TrackYourOrderDetailsFragment

class CancelErrorHandler(val frag: TrackYourOrderDetailsFragment) : (String) -> Unit{
    override fun invoke(message: String) {
            frag.activity?.let { activity ->
                with(AlertDialogBuilder(activity)) {
                    setMessage(message)
                    setPositiveButton(R.string.close) { _, _ ->
                        frag.activity?.onBackPressed()
                    }
                    // With cancel disabled, back or an outside tap cannot dismiss the dialog, so
                    // Close is the only way out.
                    setCancelable(false)
                    show()
                }
            }

    }

}
