/*
 * Loads the accounts into accountsState and passes a fresh RenewalRefreshAction as the task's
 * action, so repeating it issues the same request.
 */
package app.renew.basket

import app.di.LiveUseCaseTask

class RenewalRefreshAction(private val viewModel:RenewPackagesViewModel):()->Unit {
    override fun invoke() {
        LiveUseCaseTask(
            viewModel.accounts,
            Unit,
            viewModel.accountsState,
            viewModel.exceptionFactory,
            RenewalRefreshAction(viewModel)
        ).execute()
    }
}
