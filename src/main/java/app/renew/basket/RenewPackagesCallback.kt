/*
 * Forwards a selection snapshot to renewViewModel3.renew on the given RenewPackagesFragment; its
 * signature matches PackagesStateHolder.onStateChanged.
 */
package app.renew.basket

import app.api.response.AdditionalReceiversSelectedDto
import app.api.response.IptvAccountsSelectedDto
import app.api.response.RenewablesSelectedDto
import com.ixvadex.cablevision.features.renew.RenewPackagesFragment

internal class RenewPackagesCallback(private val fragment: RenewPackagesFragment) :
    Function5<Int, List<RenewablesSelectedDto>, Long, List<AdditionalReceiversSelectedDto>, List<IptvAccountsSelectedDto>, Unit> {
    /**
     * The leading Int is ignored; the selections and duration are passed on in the order they were
     * received.
     */
    override fun invoke(
        p1: Int,
        renewables: List<RenewablesSelectedDto>,
        duration: Long,
        additionalReceivers: List<AdditionalReceiversSelectedDto>,
        iptvAccounts: List<IptvAccountsSelectedDto>
    ) {
        fragment.renewViewModel3.renew(
            renewables,
            duration,
            additionalReceivers,
            iptvAccounts
        )
    }
}
