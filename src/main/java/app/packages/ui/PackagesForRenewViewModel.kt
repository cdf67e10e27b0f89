/*
 * ViewModel that runs ChangePlanUseCase through LiveUseCaseTask, with results delivered into
 * renewResult. It disposes the use case when cleared.
 */
package app.packages.ui

import androidx.lifecycle.MutableLiveData
import app.api.response.CalculatorResponse
import app.di.LiveUseCaseTask
import app.di2.Resource
import app.error.AppExceptionFactory
import app.request.ChangePlanUseCase
import app.webview.BaseViewModel

class PackagesForRenewViewModel constructor(
    val getPackagesForRenew: ChangePlanUseCase,
    val appExceptionFactory: AppExceptionFactory
) : BaseViewModel() {

    val renewResult = MutableLiveData<Resource<CalculatorResponse>>()
    val renewEvents = MutableLiveData<Resource<CalculatorResponse>>()

    /**
     * Disposing here ties the use case's lifetime to this ViewModel.
     */
    override fun onCleared() {
        getPackagesForRenew.dispose()
    }


    /**
     * Sends fixed parameters: one TV, no renewables, no duration, and empty receiver and IPTV
     * lists. Only isIptv varies between calls.
     */
    fun renew(isIptv: Boolean) {
        LiveUseCaseTask(
            getPackagesForRenew,
            ChangePlanUseCase.Params(
                numberOfTVs = 1,
                listRenewables = listOf(),
                durationId = null,
                listAdditionalReceivers = listOf(),
                ListIPTVAccounts = listOf(),
                isIptv = isIptv
            ),
            renewResult, appExceptionFactory, onCompleted = { renew(isIptv) }
        ).execute()
    }
}
