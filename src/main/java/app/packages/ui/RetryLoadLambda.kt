package app.packages.ui

import app.di.LiveUseCaseTask
import app.request.LoadSummaryUseCase

/** Loads the satellite packages page again, with the header, and retries the same way. */
class RetryLoadLambda(private val viewModel: PackagesViewModel) : () -> Unit {
    override fun invoke() {
        LiveUseCaseTask(
            viewModel.getPackages,
            LoadSummaryUseCase.Params(true),
            viewModel.packagesState,
            viewModel.appExceptionFactory,
            RetryLoadLambda(viewModel)
        ).execute()
    }
}
