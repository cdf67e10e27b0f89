package app.checkout

import app.api.response.RenewalSummary
import app.di.LiveUseCaseTask
import app.di2.Resource
import app.di2.SingleLiveEvent
import app.error.AppExceptionFactory
import app.receiver.AddSlave
import app.receiver.GetAdditionalReceiverFields
import app.webview.BaseViewModel

class AdditionalReceiversPresenter(
    private val getAdditionalReceiverFields: GetAdditionalReceiverFields,
    private val addSlave: AddSlave,
    private val appExceptionFactory: AppExceptionFactory
) : BaseViewModel() {

    private val receiverStates = SingleLiveEvent<Resource<RenewalSummary>>()
    private val slaveStates = SingleLiveEvent<Resource<RenewalSummary>>()

    private val messageStates = SingleLiveEvent<Resource<String>>()

    /**
     * Releases both use cases when the ViewModel is cleared.
     */
    override fun onCleared() {
        getAdditionalReceiverFields.clear()
        addSlave.clear()
    }

    fun loadAdditionalReceivers() {
        // Loads with a null first parameter and an empty list. Results go to receiverStates, and
        // the task is also given a reference to this same method.
        LiveUseCaseTask(
            getAdditionalReceiverFields,
            GetAdditionalReceiverFields.Params(null, emptyList()),
            receiverStates,
            appExceptionFactory,
            ::loadAdditionalReceivers
        ).execute()
    }
}
