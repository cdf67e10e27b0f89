/*
 * Starts a HomeAccountsLoader for the home data, passing a new RefreshHomeDataAction as onRetry;
 * invoking it builds a fresh loader.
 */
package app.home

class RefreshHomeDataAction(
    val viewModel: HomeViewModel
) : () -> kotlin.Unit {
    override fun invoke() {
        HomeAccountsLoader(
            viewModel = viewModel,
            useCase = viewModel.getHomeDataInfo,
            params = kotlin.Unit,
            liveData = viewModel.homeDataState,
            exceptionFactory = viewModel.appExceptionFactory,
            onRetry = RefreshHomeDataAction(viewModel)
        ).execute()
    }
}
