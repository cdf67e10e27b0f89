/*
 * LiveUseCaseTask for the logged-in user's home data that also copies result.accounts into
 * HomeViewModel.accounts, the list selectAccount searches.
 */
package app.home

import app.di.LiveUseCaseTask
import app.di2.Resource
import app.di2.SingleLiveEvent
import app.error.AppExceptionFactory
import app.usecase.FetchLoggedInUserInfo

class HomeAccountsLoader(
    val viewModel: HomeViewModel,
    useCase: FetchLoggedInUserInfo,
    params: kotlin.Unit,
    liveData: SingleLiveEvent<Resource<HomeDataInfoWithAccounts>>,
    exceptionFactory: AppExceptionFactory,
    onRetry: () -> kotlin.Unit
) : LiveUseCaseTask<HomeDataInfoWithAccounts, kotlin.Unit>(
    useCase, params, liveData, exceptionFactory, onRetry
) {
    /**
     * Until this runs, accounts stays empty and selectAccount posts an error for any id.
     */
    override fun onPreSuccess(result: HomeDataInfoWithAccounts) {
        viewModel.accounts = result.accounts
    }
}
