/*
 * Drives the checkout receivers form by running two use cases through LiveUseCaseTask and posting
 * their results as single live events for the view. The initial load and every successful
 * recalculation end up in receiverStates, so one observer renders both. An order's result goes to
 * messageStates, and both use cases are cleared together with the view model.
 */
package app.checkout

import app.api.response.RenewalSummary
import app.api.response.AdditionalReceiversSelectedDto
import app.di.LiveUseCaseTask
import app.di2.Resource
import app.di2.SingleLiveEvent
import app.error.AppExceptionFactory
import app.receiver.AddSlave
import app.receiver.GetAdditionalReceiverFields
import app.webview.BaseViewModel

class AdditionalReceiversPresenter(
    private val getAdditionalReceiverFields: GetAdditionalReceiverFields,
    val addSlave: AddSlave,
    val appExceptionFactory: AppExceptionFactory
) : BaseViewModel() {

    /**
     * Receives the form from loadAdditionalReceivers and, through the override in load, each
     * successful recalculation.
     */
    val receiverStates = SingleLiveEvent<Resource<RenewalSummary>>()
    val slaveStates = SingleLiveEvent<Resource<RenewalSummary>>()

    val messageStates = SingleLiveEvent<Resource<String>>()

    override fun onCleared() {
        getAdditionalReceiverFields.clear()
        addSlave.clear()
    }

    /**
     * Params(null, emptyList()) asks for the form with no TV count and no receivers chosen yet.
     */
    fun loadAdditionalReceivers() {
        LiveUseCaseTask(
            getAdditionalReceiverFields,
            GetAdditionalReceiverFields.Params(null, emptyList()),
            receiverStates,
            appExceptionFactory,
            ::loadAdditionalReceivers
        ).execute()
    }

    /** Recalculates the form for [numberOfTvs] and the receivers chosen so far; the new form is bound as the first one is. */
    fun load(numberOfTvs: Int, listAdditionalReceivers: List<AdditionalReceiversSelectedDto>) {
        // The task is built with slaveStates, so an anonymous subclass is needed to write a
        // successful result into receiverStates.
        object : LiveUseCaseTask<RenewalSummary, GetAdditionalReceiverFields.Params>(getAdditionalReceiverFields,
            GetAdditionalReceiverFields.Params(numberOfTvs, listAdditionalReceivers), slaveStates, appExceptionFactory) {
            override fun onPostSuccess(response: RenewalSummary) {
                receiverStates.value = Resource.Success(response)
            }
        }.execute()
    }

    /** Orders the chosen receivers; the server's message goes to messageStates. */
    fun pay(receivers: List<AdditionalReceiversSelectedDto>) {
        LiveUseCaseTask(addSlave, receivers, messageStates, appExceptionFactory).execute()
    }
}
