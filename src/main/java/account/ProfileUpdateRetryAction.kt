/*
 * Reloads the accounts list into the view model's accounts state, passing a fresh copy of itself
 * as the next retry.
 */
package account

import app.di.LiveUseCaseTask

internal class ProfileUpdateRetryAction(private val viewModel: AccountManagementViewModel) : () -> Unit {
    override fun invoke() {
        LiveUseCaseTask(viewModel.getAccountsForManagement, Unit, viewModel.accounts, viewModel.appExceptionFactory,
            ProfileUpdateRetryAction(viewModel)).execute()
    }
}
