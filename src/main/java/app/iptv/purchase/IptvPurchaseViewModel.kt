/*
 * Backs the IPTV package purchase screens. It loads packages, requests them again for a chosen
 * selection and submits the linked-account form, each through a use case that reports its Resource
 * outcome to one of the SingleLiveEvents below. Loading and the selection request share one use
 * case, and both form submissions share another. The selection request and submit each clear their
 * use case before every run.
 */
package app.iptv.purchase

import app.api.response.AccountNewIptvResponse
import app.api.response.IptvAccountPackagesResponse
import app.api.response.RenewablesSelectedDto
import app.api.response.SubscriptionInfo
import app.basket.data.ReceiversUseCase
import app.basket.data.SubmitFormUseCase
import app.di.executeWith
import app.di2.Resource
import app.di2.SingleLiveEvent
import app.error.AppExceptionFactory
import app.factory.SettingsUseCase
import app.webview.BaseViewModel

class IptvPurchaseViewModel(
    private val getAccounts: SettingsUseCase,
    private val iPTVAccountGETPackagesUseCase: ReceiversUseCase,
    private val buyLinkedIPTVUseCase: SubmitFormUseCase,
    private val appExceptionFactory: AppExceptionFactory,
) : BaseViewModel() {
    /**
     * Expose the private account use case and exception factory read-only to callers outside the
     * class.
     */
    val getAccountsUseCase get() = getAccounts
    val exceptionFactory get() = appExceptionFactory

    /**
     * loadPackages passes this event as its outcome target. Its trailing callback wraps each
     * result in Resource.Success and posts it to packagesResult, which buyLinkedPackage also
     * targets.
     */
    val loadingResult = SingleLiveEvent<Resource<IptvAccountPackagesResponse>>()

    val accountsResult = SingleLiveEvent<Resource<List<SubscriptionInfo>>>()
    val packagesResult = SingleLiveEvent<Resource<IptvAccountPackagesResponse>>()
    val buyResult =
        SingleLiveEvent<Resource<AccountNewIptvResponse>>()
    val buyStatus = SingleLiveEvent<Resource<AccountNewIptvResponse>>()

    override fun onCleared() {
        iPTVAccountGETPackagesUseCase.dispose()
        buyLinkedIPTVUseCase.dispose()
    }

    /**
     * Sends empty selections and a null duration, and passes ::loadPackages as the retry so a
     * failed load can rerun the same call.
     */
    fun loadPackages() {
        iPTVAccountGETPackagesUseCase.executeWith(
            params = ReceiversUseCase.ReceiversParams(emptyList(), null, emptyList(), emptyList()),
            loadingResult,
            appExceptionFactory,
            ::loadPackages
        ) { result ->
            packagesResult.value = Resource.Success(result)
        }
    }

    fun buyLinkedPackage(packages: List<RenewablesSelectedDto>, duration: Long?, options: List<IptvAccountPackagesResponse.IptvOption>, receivers: List<IptvAccountPackagesResponse.IptvReceiver>) {
        iPTVAccountGETPackagesUseCase.clear()
        // The retry lambda captures the same four arguments, so a retry repeats the exact
        // selection.
        iPTVAccountGETPackagesUseCase.executeWith(
            params = ReceiversUseCase.ReceiversParams(packages, duration, options, receivers),
            packagesResult, appExceptionFactory,
            onRetry = {
                buyLinkedPackage(
                    packages,
                    duration, options, receivers
                )
            })
    }

    /** Sends the linked account's form with the choices made; the basket id comes to buyResult. */
    fun buyLinkedIptv(username: String, password: String, nickName: String, listRenewables: List<RenewablesSelectedDto>, selectedDuration: Long?, listOfOptions: List<IptvAccountPackagesResponse.IptvOption>, listOfReceivers: List<IptvAccountPackagesResponse.IptvReceiver>) =
        submit(SubmitFormUseCase.SubmitFormParams(username, password, nickName, listRenewables, selectedDuration, listOfOptions, listOfReceivers), buyResult)

    /** The same form when the offer is free (no basket to pay); the reply's message comes to buyStatus. */
    fun orderLinkedIptv(username: String, password: String, nickName: String, listRenewables: List<RenewablesSelectedDto>, selectedDuration: Long?, listOfOptions: List<IptvAccountPackagesResponse.IptvOption>, listOfReceivers: List<IptvAccountPackagesResponse.IptvReceiver>) =
        submit(SubmitFormUseCase.SubmitFormParams(username, password, nickName, listRenewables, selectedDuration, listOfOptions, listOfReceivers), buyStatus)

    // The same positional order as UpdateFormUseCase's params: username, password, then the
    // account's name (IPTVAccountNewAddBody's Username, Password and AccountName).
    private fun submit(params: SubmitFormUseCase.SubmitFormParams, liveData: SingleLiveEvent<Resource<AccountNewIptvResponse>>) {
        buyLinkedIPTVUseCase.clear()
        // The liveData argument decides which event receives the reply, buyResult or buyStatus.
        buyLinkedIPTVUseCase.executeWith(params, liveData, appExceptionFactory)
    }
}
