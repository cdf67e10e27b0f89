/*
 * Fetches the details of the given account. It clears the view model's account-details use case,
 * then runs it with the account's id, publishing into accountDetailsState, with an empty callback
 * as the retry action.
 */
package account

import app.factory.AccountUseCase2 as AccountDetailsUseCase
import app.api.response.SubscriptionInfo as ManagedAccount
import app.di.LiveUseCaseTask
import com.ixvadex.cablevision.features.account.AccountManagementFragment

class AccountDeleteAction(private val fragment : AccountManagementFragment) : (ManagedAccount) -> Unit {
    override fun invoke(account: ManagedAccount) {
        val viewModel = fragment.viewModel
        val accountId = account.accountId
        viewModel.getAccountsDetails.clear()
        LiveUseCaseTask(viewModel.getAccountsDetails, AccountDetailsUseCase.Params(accountId),
            viewModel.accountDetailsState, viewModel.appExceptionFactory, {}).execute()
    }
}
