/*
 * Starts a plan change with the selections passed in, adding an IPTV flag read from the fragment
 * arguments; results go to the view model's renewEvents.
 */
package app.packages.ui

import app.api.response.AdditionalReceiversSelectedDto
import app.api.response.IptvAccountsSelectedDto
import app.api.response.RenewablesSelectedDto
import app.di.LiveUseCaseTask
import app.request.ChangePlanUseCase

internal class SubmitRequestAction(private val fragment: PackagesCalculatorFragment) :
    (Int, List<RenewablesSelectedDto>, Long, List<AdditionalReceiversSelectedDto>, List<IptvAccountsSelectedDto>) -> Unit {
    override fun invoke(
        numberSelectTV: Int,
        listRenewables: List<RenewablesSelectedDto>,
        durationId: Long,
        listAdditionalReceivers: List<AdditionalReceiversSelectedDto>,
        listIptvAccountSelected: List<IptvAccountsSelectedDto>
    ) {
        // Missing arguments or a missing isiptv key both give false.
        val isIptv = fragment.arguments?.getBoolean("isiptv") ?: false
        fragment.viewModel.run {
            // getPackagesForRenew is cleared before the new task starts, so no earlier result
            // remains in it.
            getPackagesForRenew.clear()
            LiveUseCaseTask(
                getPackagesForRenew, ChangePlanUseCase.Params(
                    numberSelectTV, listRenewables, durationId, listAdditionalReceivers, listIptvAccountSelected,
                    isIptv
                ), renewEvents, appExceptionFactory, null
            ).execute()
        }
    }
}
