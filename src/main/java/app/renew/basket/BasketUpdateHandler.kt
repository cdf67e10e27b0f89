/*
 * Forwards the selected renewables, card, additional receivers, IPTV accounts and optional address
 * to AutoRenewalFragment's view model. Nothing is checked or changed on the way.
 */
package app.renew.basket

import app.api.response.AdditionalReceiversSelectedDto
import app.api.response.IptvAccountsSelectedDto
import app.api.response.RenewablesSelectedDto
import kotlin.jvm.internal.Lambda

/** Passes the current selections on to the view model's basket update. */
class BasketUpdateHandler(
    val fragment: AutoRenewalFragment
) : Lambda<Unit>(5), (List<RenewablesSelectedDto>, Long, List<AdditionalReceiversSelectedDto>, List<IptvAccountsSelectedDto>, Long?) -> Unit {
    override fun invoke(listRenewables: List<RenewablesSelectedDto>, cardId: Long, listAdditionalReceivers: List<AdditionalReceiversSelectedDto>, listIPTVAccounts: List<IptvAccountsSelectedDto>, addressId: Long?) {
        // All five arguments go to submitRenewal unchanged and in the same order. A null addressId
        // is passed on as null.
        fragment.viewModel.submitRenewal(listRenewables, cardId, listAdditionalReceivers, listIPTVAccounts, addressId)
    }
}
