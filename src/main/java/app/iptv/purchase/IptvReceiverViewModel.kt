/*
 * Holds the two use cases and the error factory for receiver requests, along with event holders
 * for their results, and disposes both use cases when cleared.
 */
package app.iptv.purchase

import app.webview.BaseViewModel
import app.data2.BuyIPTVReceiver
import app.di2.Resource
import app.di2.SingleLiveEvent
import app.error.AppExceptionFactory
import app.basket.data.ListItemsUseCase
import app.basket.data.ListSessionsUseCase

class IptvReceiverViewModel(
    val requestIPTVReceiverUseCase: ListSessionsUseCase,
    val getIPTVReceiversDataUseCase: ListItemsUseCase,
    val appExceptionFactory: AppExceptionFactory
) : BaseViewModel() {

    /**
     * receiverNameState receives the outcome of the schedule-date request started by
     * ReceiverScheduleDateAction.
     */
    val receiverNameState = SingleLiveEvent<Resource<String>>()
    val receiverOptionsState = SingleLiveEvent<Resource<BuyIPTVReceiver>>()

    /**
     * Disposes requestIPTVReceiverUseCase and getIPTVReceiversDataUseCase when the view model is cleared.
     */
    override fun onCleared() {
        requestIPTVReceiverUseCase.dispose()
        getIPTVReceiversDataUseCase.dispose()
    }
}
