/*
 * Callback that shows an error message with a close button on the profile fragment's activity, and
 * does nothing if there is no activity.
 */
package account

import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import com.ixvadex.cablevision.R

class ErrorDialogHandler(private val fragment: MyProfileFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        fragment.activity?.let {
            AlertDialogBuilder(it, 0).apply {
                setMessage(message)
                setPositiveButton(R.string.close, null)
                // The dialog cannot be cancelled, so it closes only through its button, after
                // which the fragment's dismiss dispatcher runs.
                setCancelable(false)
                setOnDismissListener(fragment.dialogDismissDispatcher)
            }.show()
        }
    }
}
