/*
 * Callback that takes the chosen account details, stores them on the details fragment, and then
 * asks that fragment to bind them, in that order.
 */
package account

import app.api.response.AccountDetails as ManagedAccountDetails
import com.ixvadex.cablevision.features.account.AccountManagementDetailsFragment

class AccountDetailsSelectHandler(private val accountManagementDetailsFragment: AccountManagementDetailsFragment) :
    (ManagedAccountDetails) -> Unit {
    override fun invoke(p1: ManagedAccountDetails) {
        accountManagementDetailsFragment.account = p1
        accountManagementDetailsFragment.bindAccountDetails()
    }
}
