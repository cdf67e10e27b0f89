package account

import app.api.AccountDetailsUseCase
import app.data2.ManagedAccount
import app.di.LiveUseCaseTask
import com.ixvadex.cablevision.features.account.AccountManagementFragment

/**
 * Loads the details of the chosen account. Any running details request is cancelled first, so only
 * this account's request stays active.
 */
class AccountDeleteAction(private val fragment : AccountManagementFragment) : (ManagedAccount) -> Unit {
    override fun invoke(account: ManagedAccount) {
        val viewModel = fragment.viewModel
        val accountId = account.accountId
        viewModel.accountDetailsUseCase.cancel()
        LiveUseCaseTask(viewModel.accountDetailsUseCase, AccountDetailsUseCase.Params(accountId),
            viewModel.accountDetailsState, viewModel.exceptionFactory, null).execute()
    }
}
