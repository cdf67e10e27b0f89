/*
 * Callback run when an account is picked. It stores the choice, which may be null, on the
 * fragment's view model and then requests navigation to the details screen.
 */
package account

import androidx.navigation.fragment.findNavController
import app.api.response.AccountDetails as ManagedAccountDetails
import app.pkg.BuildFlags
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.account.AccountManagementFragment

class AccountSelectedHandler(private val fragment: AccountManagementFragment) :
    (ManagedAccountDetails?) -> Unit {
    override fun invoke(p1: ManagedAccountDetails?) {
        fragment.viewModel.selectedAccount = p1
        // The selection is stored first so it is in place before the details action is run through
        // the management fragment's destination id.
        BuildFlags.runIfFrom(fragment.findNavController(), R.id.accountManagementFragment, AccountDetailsNavAction())
    }
}
