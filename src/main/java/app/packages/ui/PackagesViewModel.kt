/*
 * A view model that exposes two SingleLiveEvent streams of Resource<PackagesData>, one for
 * packages and one for streaming packages. It keeps the two use cases and the exception factory as
 * public properties for callers to use.
 */
package app.packages.ui

import app.di2.Resource
import app.di2.SingleLiveEvent
import app.error.AppExceptionFactory
import app.request.LoadHeaderUseCase
import app.request.LoadSummaryUseCase
import app.webview.BaseViewModel

class PackagesViewModel(
    val getPackages: LoadSummaryUseCase,
    val getStreamingPackagesUseCase: LoadHeaderUseCase,
    val appExceptionFactory: AppExceptionFactory
) : BaseViewModel() {

    val packagesState = SingleLiveEvent<Resource<PackagesData>>()
    val streamingPackagesState = SingleLiveEvent<Resource<PackagesData>>()

    /**
     * Both use cases are disposed when the view model is cleared.
     */
    override fun onCleared() {
        getPackages.dispose()
        getStreamingPackagesUseCase.dispose()
    }
}
