/*
 * Runs the renewal page load and the checkout through use cases and publishes the results to
 * LiveData that the renew screen observes. reload requests the page with empty selections and
 * posts it to renewResult. submitRenewal sends the user's picks and posts the response to
 * checkoutResult. The same RenewalUseCase serves both, so the two streams differ only in which
 * call made the request.
 */
package app.renew.basket

import androidx.lifecycle.MutableLiveData
import app.api.response.AdditionalReceiversSelectedDto
import app.api.response.CurrencyDTO
import app.api.response.IptvAccountsSelectedDto
import app.api.response.OrderResponse
import app.api.response.RenewablesSelectedDto
import app.api.response.RenewalsPage
import app.api.response.SubscriptionInfo
import app.crypto.AbstractCipherHelper
import app.crypto.EncryptedStringDelegate
import app.di.LiveUseCaseTask
import app.di2.Resource
import app.di2.SingleLiveEvent
import app.error.AppExceptionFactory
import app.factory.SettingsUseCase
import app.purchase.CurrenciesUseCase
import app.purchase.RenewalUseCase
import app.purchase.RenewalsCheckoutUseCase
import app.webview.BaseViewModel

class RenewPackagesViewModel(
    val accounts: SettingsUseCase,
    val manageAutoRenewal: RenewalUseCase,
    val currencies: CurrenciesUseCase,
    val applyAutoRenewal: RenewalsCheckoutUseCase,
    val exceptionFactory: AppExceptionFactory,
    encryptor: AbstractCipherHelper
) : BaseViewModel() {

    /**
     * Disposes every use case when the view model goes away.
     */
    override fun onCleared() {
        accounts.dispose()
        manageAutoRenewal.dispose()
        applyAutoRenewal.dispose()
        currencies.dispose()
    }

    fun reload() {
        LiveUseCaseTask(
            manageAutoRenewal,
            RenewalUseCase.Params(
                emptyList(),
                null,
                emptyList(),
                emptyList(),
                null
            ),
            renewResult,
            exceptionFactory
        ) {
            // The trailing lambda calls reload again, so whatever LiveUseCaseTask does with it
            // repeats the same empty-selection request.
            reload()
        }.execute()
    }

    fun submitRenewal(
        listRenewables: List<RenewablesSelectedDto>,
        selectedTotal: Long,
        listAdditionalReceivers: List<AdditionalReceiversSelectedDto>,
        listIPTVAccountsSelectedDTO: List<IptvAccountsSelectedDto>,
        cardId: Long?
    ) {
        // Called on the shared use case before the new task is built; unlike reload, no repeat
        // action is passed.
        manageAutoRenewal.clear()
        LiveUseCaseTask(manageAutoRenewal, RenewalUseCase.Params(
            listRenewables,
            selectedTotal,
            listAdditionalReceivers,
            listIPTVAccountsSelectedDTO,
            cardId
        ), checkoutResult, exceptionFactory, null).execute()
    }

    val accountsState = SingleLiveEvent<Resource<List<SubscriptionInfo>>>()

    val renewResult = MutableLiveData<Resource<RenewalsPage>>()

    val checkoutResult = MutableLiveData<Resource<RenewalsPage>>()

    val iptvState = SingleLiveEvent<Resource<List<CurrencyDTO>>>()

    val orderState = SingleLiveEvent<Resource<OrderResponse>>()

    /**
     * Read and written through EncryptedStringDelegate with the encryptor given to the
     * constructor.
     */
    var orderId: String by EncryptedStringDelegate(encryptor)
}
