package promotion.osn

import app.di.LiveUseCaseTask

class ReloadAccountsHandler(private val viewModel: OsnStreamViewModel) :
    Function0<Unit> {

    // Loads the accounts; a new handler is passed as the retry action
    override fun invoke() {
        // Each retry builds another handler, so retries can repeat without limit.
        LiveUseCaseTask(
            viewModel.getAccounts, Unit, viewModel.accountsState,
            viewModel.appExceptionFactory, ReloadAccountsHandler(viewModel)
        ).execute()
    }
}
