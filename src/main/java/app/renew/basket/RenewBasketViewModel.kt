/*
 * Holds the renew-basket screen's state and starts its requests, each through a LiveUseCaseTask
 * that posts results into one of the LiveData fields below. The loaders pass themselves as the
 * retry action. The basket calls read basketId, which is kept encrypted through the cipher helper.
 * Checkout also needs selectedAccountId, which only selectReceiver sets, so selectReceiver must
 * succeed before selectCurrency. Cancelling a basket item reports through renewStatusState and
 * then reloads the basket totals.
 */
package app.renew.basket

import androidx.lifecycle.MutableLiveData
import app.api.response.AccountPackagesResponse
import app.api.response.BasketOrderDto
import app.api.response.GetBasketInfoResponse
import app.api.response.RenewablesSelectedDto as RenewableDTO
import app.api.response.AdditionalReceiversSelectedDto as AdditionalReceiverDTO
import app.api.response.IptvAccountsSelectedDto as IptvAccountDTO
import app.api.response.CheckoutResponse
import app.api.response.CurrencyDTO
import app.api.response.PaymentMethodDTO
import app.api.response.SubscriptionInfo
import app.crypto.AbstractCipherHelper
import app.crypto.EncryptedStringDelegate
import app.di.AppErrorObserver
import app.di.LiveUseCaseTask
import app.di2.Resource
import app.di2.SingleLiveEvent
import app.error.AppExceptionFactory
import app.factory.SettingsUseCase
import app.purchase.BasketUseCase
import app.purchase.CurrenciesUseCase
import app.purchase.DurationUseCase
import app.purchase.OrderBasketUseCase
import app.purchase.OrderPaymentUseCase
import app.purchase.PaymentMethodsUseCase
import app.request.UpdateSubscriptionUseCase
import app.webview.BaseViewModel
import com.ixvadex.cablevision.exception.AppException

/**
 * Use cases are disposed in onCleared, except getAccounts.
 */
class RenewBasketViewModel(val getAccounts: SettingsUseCase,
                           private val getPackagesForRenew: UpdateSubscriptionUseCase,
                           private val getPaymentMethods: PaymentMethodsUseCase,
                           private val renewAccount: DurationUseCase,
                           private val checkout: OrderPaymentUseCase,
                           private val getCurrencies: CurrenciesUseCase,
                           private val getRenewBasket: BasketUseCase, private val cancelOrderFromRenewBasket: OrderBasketUseCase,
                           val appExceptionFactory: AppExceptionFactory,
                           encryptor: AbstractCipherHelper) : BaseViewModel() {

    val receiversState = SingleLiveEvent<Resource<List<SubscriptionInfo>>>()

    val packagesState = MutableLiveData<Resource<AccountPackagesResponse>>()
    val renewResultState = MutableLiveData<Resource<AccountPackagesResponse>>()
    val paymentMethodsState = MutableLiveData<Resource<List<PaymentMethodDTO>>>()
    val tokenState = SingleLiveEvent<Resource<String>>()
    val checkoutResultState = SingleLiveEvent<Resource<CheckoutResponse>>()
    val currenciesState = SingleLiveEvent<Resource<List<CurrencyDTO>>>()
    val basketTotalState = SingleLiveEvent<Resource<GetBasketInfoResponse>>()
    val renewStatusState = SingleLiveEvent<Resource<Long>>()
    val errorState = SingleLiveEvent<String>()
    val checkoutEvent = SingleLiveEvent<Resource<String>>()
    val basketCount = MutableLiveData<String>()

    /**
     * Stored and read through EncryptedStringDelegate with the given cipher helper. Callers parse
     * it to a Long wherever a numeric id is needed.
     */
    var basketId by EncryptedStringDelegate(encryptor)

    /**
     * Set from the chosen payment method's id in selectReceiver and sent as paymentMethodUid at
     * checkout. It stays 0 until then.
     */
    var selectedAccountId: Long = 0

    override fun onCleared() {
        getPackagesForRenew.dispose()
        getPaymentMethods.dispose()
        renewAccount.dispose()
        checkout.dispose()
        getCurrencies.dispose()
        cancelOrderFromRenewBasket.dispose()
        getRenewBasket.dispose()
    }

    fun loadPackages() {
        // Called with empty selections and no payment method. renew reuses the same use case with
        // the user's choices and posts to renewResultState instead.
        LiveUseCaseTask(getPackagesForRenew, UpdateSubscriptionUseCase.Params(emptyList(), null, emptyList(), emptyList()),
                packagesState, appExceptionFactory, ::loadPackages).execute()
    }

    /** The accounts of the profile, for the renew screen's receiver picker. */
    fun loadReceivers() {
        LiveUseCaseTask(getAccounts, Unit, receiversState, appExceptionFactory, ::loadReceivers).execute()
    }

    /**
     * Puts the selected renewal in a basket (AccountRenew); the use case saves the basket id in
     * the session, and it reaches checkoutEvent and then basketCount.
     */
    fun addToBasket(durationId: Long, listRenewables: List<RenewableDTO>, listAdditionalReceivers: List<AdditionalReceiverDTO>, listIPTVAccountsSelectedDTO: List<IptvAccountDTO>) {
        object : LiveUseCaseTask<String, DurationUseCase.Params>(renewAccount, DurationUseCase.Params(durationId, listRenewables, listAdditionalReceivers, listIPTVAccountsSelectedDTO),
                checkoutEvent, appExceptionFactory) {
            /**
             * Writes basketCount through value, which sets LiveData synchronously, so this
             * callback has to run on the main thread.
             */
            override fun onPostSuccess(response: String) {
                basketCount.value = response
            }
        }.execute()
    }

    fun renew(listRenewables: List<RenewableDTO>, paymentMethodId: Long, listAdditionalReceivers: List<AdditionalReceiverDTO>, listIPTVAccountsSelectedDTO: List<IptvAccountDTO>) {
        // Clears the use case before starting, because getPackagesForRenew is shared with
        // loadPackages.
        getPackagesForRenew.clear()
        LiveUseCaseTask(getPackagesForRenew, UpdateSubscriptionUseCase.Params(listRenewables, paymentMethodId, listAdditionalReceivers, listIPTVAccountsSelectedDTO),
                renewResultState, appExceptionFactory).execute()
    }

    fun loadPaymentMethods() {
        LiveUseCaseTask(getPaymentMethods, Unit,
                paymentMethodsState, appExceptionFactory, ::loadPaymentMethods).execute()
    }

    /**
     * Takes a payment method, loads the currencies, and records that method's id once they arrive.
     */
    fun selectReceiver(paymentMethodDTO: PaymentMethodDTO) {
        // Loading is posted right away, before the task starts, so the UI can react to the tap at
        // once.
        currenciesState.value = Resource.Loading()
        object : LiveUseCaseTask<List<CurrencyDTO>, Unit>(getCurrencies, Unit, currenciesState, appExceptionFactory) {
            override fun onPreSuccess(result: List<CurrencyDTO>) {

                // Runs only on the success path with the loaded currencies, so a failed load
                // leaves selectedAccountId as it was.
                selectedAccountId = paymentMethodDTO.paymentMethodId
            }
        }.execute()
    }

    fun selectCurrency(currencyDTO: CurrencyDTO) {
        // Uses the current basketId and the method saved by selectReceiver. If no method was
        // picked, paymentMethodUid is 0.
        CheckoutRequestTask(checkout, OrderPaymentUseCase.OrderPaymentParams(basketId = basketId, currencyCode = currencyDTO.currencyCode, paymentMethodUid = selectedAccountId),
                checkoutResultState, appExceptionFactory).execute()
    }

    fun refreshBasket() {
        // A basketId that is not numeric, such as "abc", is sent as -1.
        LiveUseCaseTask(getRenewBasket, BasketUseCase.BasketParams(basketId.toLongOrNull() ?: -1), basketTotalState,
                appExceptionFactory, ::refreshBasket).execute()
    }

    fun cancelBasketItem(orderDto: BasketOrderDto) {
        renewStatusState.value = Resource.Loading()
        // Uses the same -1 fallback for the basket id. The order id comes from the row's DTO.
        cancelOrderFromRenewBasket.execute(OrderBasketUseCase.OrderBasketParams(orderDto.orderId, basketId.toLongOrNull() ?: -1),
                object : AppErrorObserver<Unit>(appExceptionFactory) {
                    override fun onAppError(t: AppException) {
                        // A null message becomes an empty string.
                        renewStatusState.value = Resource.Error(t.message.orEmpty())
                    }

                    override fun onSuccess(t: Unit) {
                        // Success carries the cancelled order id. refreshBasket then reloads the
                        // totals into basketTotalState.
                        renewStatusState.value = Resource.Success(orderDto.orderId)
                        refreshBasket()

                    }
                })
    }

}
