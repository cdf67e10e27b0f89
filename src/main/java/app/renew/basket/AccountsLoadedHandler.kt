package app.renew.basket

import app.di.LiveUseCaseTask

/** Retry of the auto-renewal screen's accounts load: runs it again, with a new retry of its own. */
class AccountsLoadedHandler(private val viewModel: RenewPackagesViewModel) : () -> Unit {
    override fun invoke() {
        LiveUseCaseTask(viewModel.accounts, Unit, viewModel.accountsState, viewModel.exceptionFactory,
            AccountsLoadedHandler(viewModel)).execute()
    }
}
