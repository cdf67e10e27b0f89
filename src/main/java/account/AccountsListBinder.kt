/*
 * Callback that shows a list of accounts by installing a new AccountsAdapter on the management
 * fragment's accounts recycler view.
 */
package account

import androidx.recyclerview.widget.RecyclerView
import app.api.response.SubscriptionInfo as ManagedAccount
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.account.AccountManagementFragment

class AccountsListBinder(private val fragment: AccountManagementFragment) : (List<ManagedAccount>) -> Unit {
    override fun invoke(p1: List<ManagedAccount>) {
        // Each call builds a fresh adapter instead of updating the old one. Both delete actions
        // are built around the same fragment.
        fragment.requireView().findViewById<RecyclerView>(R.id.accountsRV)!!.adapter =
            AccountsAdapter(
                p1,
                AccountDeleteAction(fragment),
                AccountDeleteConfirmAction(fragment)
            )
    }
}
