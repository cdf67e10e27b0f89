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
     * Only getPackages is disposed when the view model is cleared. The other injected use case is
     * not touched here.
     */
    override fun onCleared() {
        getPackages.dispose()
    }
}
