/*
 * Drives the requests for the new IPTV account screen. loadPackages fetches the first package data
 * with empty selections, and buyNewIptv resends the user's current packages, duration, options and
 * receivers through the same use case. Each request is a LiveUseCaseTask that posts into one of
 * the SingleLiveEvent fields and is handed a lambda that repeats the same call. Both use cases are
 * disposed when the ViewModel is cleared.
 */
package app.iptv.purchase

import app.api.response.AccountNewIptvResponse
import app.api.response.IptvAccountPackagesResponse as IPTVAccountGETPackagesResponse
import app.api.response.RenewablesSelectedDto
import app.di.LiveUseCaseTask
import app.di2.Resource
import app.di2.SingleLiveEvent
import app.error.AppExceptionFactory
import app.webview.BaseViewModel
import app.api.response.IptvAccountPackagesResponse.IptvOption as Options
import app.api.response.IptvAccountPackagesResponse.IptvReceiver as IPTVReceivers
import app.basket.data.FilterOptionsUseCase
import app.basket.data.UpdateFormUseCase

class BuyIptvViewModel(private val iPTVAccountGETPackagesUseCase: FilterOptionsUseCase, private val buyNewIPTVUseCase: UpdateFormUseCase, private val appExceptionFactory: AppExceptionFactory) : BaseViewModel() {
    val packagesLiveData = SingleLiveEvent<Resource<IPTVAccountGETPackagesResponse>>()
    val buyResult = SingleLiveEvent<Resource<IPTVAccountGETPackagesResponse>>()
    val optionsLiveData = SingleLiveEvent<Resource<AccountNewIptvResponse>>()
    val receiversLiveData = SingleLiveEvent<Resource<AccountNewIptvResponse>>()
    val buyUseCase get() = buyNewIPTVUseCase
    val exceptionFactory get() = appExceptionFactory
    override fun onCleared() {
        iPTVAccountGETPackagesUseCase.dispose()
        buyNewIPTVUseCase.dispose()
    }

    fun loadPackages() {
        // The params carry empty lists and a null duration, so no selection is sent yet. The
        // anonymous subclass also copies a successful result into buyResult, so observers of
        // either field see it.
        object : LiveUseCaseTask<IPTVAccountGETPackagesResponse,FilterOptionsUseCase.FilterOptionsParams>(iPTVAccountGETPackagesUseCase,FilterOptionsUseCase.FilterOptionsParams(emptyList() ,null,emptyList() ,emptyList() ), packagesLiveData, appExceptionFactory,::loadPackages){
            override fun onPostSuccess(result: IPTVAccountGETPackagesResponse) {
                buyResult.setValue(Resource.Success(result))
            }
        }.execute()
    }

    fun buyNewIptv(packages:List<RenewablesSelectedDto>, selectedDurationId: Long?, options: List<Options>, receivers: List<IPTVReceivers>) {
        // clear() runs on the shared use case before each new task is started.
        iPTVAccountGETPackagesUseCase.clear()
        LiveUseCaseTask<IPTVAccountGETPackagesResponse,FilterOptionsUseCase.FilterOptionsParams>(iPTVAccountGETPackagesUseCase,FilterOptionsUseCase.FilterOptionsParams(packages,selectedDurationId,options,receivers), buyResult, appExceptionFactory,{buyNewIptv(packages,selectedDurationId,options,receivers)}).execute()
    }
    
}
