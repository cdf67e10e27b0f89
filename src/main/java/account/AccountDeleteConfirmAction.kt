/*
 * Asks the user to confirm before the fragment's deleteAccount runs. The message names the
 * account; Yes starts the deletion, and No only closes the dialog.
 */
package account

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.account.AccountManagementFragment
import app.api.response.SubscriptionInfo as ManagedAccount

class AccountDeleteConfirmAction(private val fragment : AccountManagementFragment) : (ManagedAccount) -> Unit {
    override fun invoke(detail: ManagedAccount) {
        // With no attached activity there is no context for the dialog, so the call does nothing.
        fragment.activity?.run {
            val builder = MaterialAlertDialogBuilder(this, 0)
            builder.setMessage("Are you sure you want to delete the account ${detail.accountName}?")
            builder.setPositiveButton(R.string.yes) { dialog, _ ->
                fragment.deleteAccount(detail)
            }
            builder.setNegativeButton(R.string.no, null)
            builder.show()
        }
    }
}
