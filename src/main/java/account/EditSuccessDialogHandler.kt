/*
 * Callback for a successful account edit. It ignores the given id and shows a success message with
 * an OK button, then calls the fragment's pop once the dialog is dismissed.
 */
package account

import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.account.AccountManagementEditFragment

class EditSuccessDialogHandler(private val fragment: AccountManagementEditFragment) :
    (Long) -> Unit {
    override fun invoke(p1: Long) {
        // Nothing is shown when the fragment has no activity.
        fragment.activity?.let {
            AlertDialogBuilder(it, 0).apply {
                setMessage(R.string.account_edit_success)
                setPositiveButton(android.R.string.ok, null)
                setOnDismissListener(fragment::pop)
            }.show()
        }
    }
}
