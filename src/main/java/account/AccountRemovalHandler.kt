/*
 * Callback that removes an account, matched by account id, from the list shown in the management
 * fragment's accounts recycler view.
 */
package account

import androidx.recyclerview.widget.RecyclerView
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.account.AccountManagementFragment

class AccountRemovalHandler(private val fragment: AccountManagementFragment) :
    (Long) -> Unit {
    /**
     * This only acts when the list's adapter is an AccountsAdapter. An id that is not in the list
     * gives index -1 and changes nothing. Otherwise a copy of the list without that entry is
     * submitted, rather than editing the current list in place.
     */
    override fun invoke(p1: Long) {
        (fragment.requireView().findViewById<RecyclerView>(R.id.accountsRV)!!.adapter as? AccountsAdapter)?.let { adapter ->
            adapter.currentList.indexOfFirst { account -> account.accountId == p1 }.takeIf { it != -1 }
                ?.let { index ->
                    adapter.submitList(ArrayList(adapter.currentList).apply { removeAt(index) })
                }
        }
    }
}
