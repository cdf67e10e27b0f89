/*
 * View model that holds a one-shot observable of the user resource, along with the fetch use case
 * and the exception factory. When the view model is cleared, it disposes the fetch use case.
 */
package account

import app.data2.User
import app.di2.Resource
import app.di2.SingleLiveEvent
import app.error.AppExceptionFactory
import app.usecase.FetchUserInfo
import app.webview.BaseViewModel

class AccountDetailsViewModel(
    val fetchUserInfo: FetchUserInfo,
    val appExceptionFactory: AppExceptionFactory
) : BaseViewModel() {

    val state = SingleLiveEvent<Resource<User>>()

    public override fun onCleared() {
        fetchUserInfo.dispose()
    }
}
