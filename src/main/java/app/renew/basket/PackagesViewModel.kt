/*
 * View model that holds the accounts and packages results as single-shot live events. It owns the
 * two use cases that load them.
 */
package app.renew.basket

import app.api.response.SubscriptionInfo
import app.di2.Resource
import app.di2.SingleLiveEvent
import app.error.AppExceptionFactory
import app.factory.SettingsUseCase
import app.packages.ui.PackagesData
import app.request.LoadSummaryUseCase
import app.webview.BaseViewModel

class PackagesViewModel(
    val getAccounts: SettingsUseCase,
    val getPackages: LoadSummaryUseCase,
    val appExceptionFactory: AppExceptionFactory
) : BaseViewModel() {
    val accountsLiveData = SingleLiveEvent<Resource<List<SubscriptionInfo>>>()
    val packagesLiveData = SingleLiveEvent<Resource<PackagesData>>()

    /**
     * Both use cases are disposed when the view model is cleared. This ties their lifetime to the
     * screen's view model.
     */
    override fun onCleared() {
        getAccounts.dispose()
        getPackages.dispose()
    }
}
