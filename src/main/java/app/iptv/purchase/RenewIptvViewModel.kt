/*
 * Runs the renew IPTV requests. loadRenewData fetches the form data with no duration and no
 * packages, and renewIptv requests it again with the user's choice each time a package changes.
 * Both go through LiveUseCaseTask objects that post into SingleLiveEvent fields, and both use
 * cases are disposed when the ViewModel is cleared.
 */
package app.iptv.purchase

import app.basket.data.ListPackagesUseCase
import app.basket.data.SearchPackagesUseCase
import app.di.LiveUseCaseTask
import app.di2.Resource
import app.di2.SingleLiveEvent
import app.error.AppExceptionFactory
import app.webview.BaseViewModel
import app.data2.PackageDetails as BuyNewIPTVData

class RenewIptvViewModel(private val getRenewIPTVDataUseCase: SearchPackagesUseCase, val renewIPTVUseCase: ListPackagesUseCase, val appExceptionFactory: AppExceptionFactory) : BaseViewModel() {
    val dataLiveData = SingleLiveEvent<Resource<BuyNewIPTVData>>()
    val renewResult = SingleLiveEvent<Resource<BuyNewIPTVData>>()
    val messageLiveData = SingleLiveEvent<Resource<String>>()
    override fun onCleared() {
        getRenewIPTVDataUseCase.dispose()
        renewIPTVUseCase.dispose()
    }

    fun loadRenewData() {
        // The first result lands in dataLiveData and, through onPostSuccess, also in renewResult.
        object : LiveUseCaseTask<BuyNewIPTVData,SearchPackagesUseCase.SearchPackagesParams>(getRenewIPTVDataUseCase, SearchPackagesUseCase.SearchPackagesParams(null,emptyList()), dataLiveData, appExceptionFactory,::loadRenewData){
            override fun onPostSuccess(result: BuyNewIPTVData) {
                renewResult.value = Resource.Success(result)
            }
        }.execute()
    }

    /**
     * Both requests share getRenewIPTVDataUseCase, the new total goes to renewResult (shown), and clear() runs before each
     * new one. A retry resends the same duration and packages.
     */
    fun renewIptv(selectedDurationId: Long?, packages:List<Long>) {
        getRenewIPTVDataUseCase.clear()
        // RetryRenewAction holds this ViewModel and the current arguments, so its retry starts a
        // fresh call that runs clear() again.
        LiveUseCaseTask<BuyNewIPTVData,SearchPackagesUseCase.SearchPackagesParams>(getRenewIPTVDataUseCase, SearchPackagesUseCase.SearchPackagesParams(selectedDurationId,packages), renewResult, appExceptionFactory,RetryRenewAction(this@RenewIptvViewModel,packages,selectedDurationId)).execute()
    }
}
