/*
 * ViewModel holding the packages and TV availability use cases and two SingleLiveEvent outputs.
 * SpecialOfferRequest runs getPackages with packagesResult as its target. Both use cases are
 * disposed when the ViewModel is cleared.
 */
package app.packages.ui

import app.api.response.AccountPackagesResponse
import app.data2.HomePackageItem
import app.di2.Resource
import app.di2.SingleLiveEvent
import app.error.AppExceptionFactory
import app.request.TvAvailabilityUseCase
import app.usecase.FetchPackages
import app.webview.BaseViewModel

class PackagesViewModel2 constructor(
    val getPackages: FetchPackages,
    val requestSpecialOffer: TvAvailabilityUseCase,
    val appExceptionFactory: AppExceptionFactory
) : BaseViewModel() {

    val packagesResult = SingleLiveEvent<Resource<List<HomePackageItem>>>()
    val errorResult = SingleLiveEvent<Resource<String>>()

    var pendingRequests = 0

    override fun onCleared() {
        getPackages.dispose()
        requestSpecialOffer.dispose()
    }

}
