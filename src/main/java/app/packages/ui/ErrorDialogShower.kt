/*
 * Shows a non-cancelable alert with the given message on the fragment's activity and does nothing
 * when no activity is attached. The OK button gets a ClickDispatchListener built with 3 and the
 * fragment.
 */
package app.packages.ui

import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import app.di.ClickDispatchListener

class ErrorDialogShower(
    private val owner: ScheduleDateFragment
) : (String) -> Unit {
    override fun invoke(message: String) {
        owner.activity?.let { activity ->
            AlertDialogBuilder(activity, 0)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, ClickDispatchListener(3, owner))
                .setCancelable(false)
                .show()
        }
    }
}
