package account

import app.di.LiveUseCaseTask

/**
 * Reloads the accounts list. Each retry carries a new instance of itself.
 */
class ProfileUpdateRetryAction(private val viewModel: AccountManagementViewModel) : () -> Unit {
    override fun invoke() {
        LiveUseCaseTask(viewModel.accountsUseCase, Unit, viewModel.accountsState, viewModel.exceptionFactory,
            ProfileUpdateRetryAction(viewModel)).execute()
    }
}
