/*
 * Reacts to an IPTV account change by rebuilding the selection with the package id iptvId
 * unchecked in every account; the accounts list is ignored.
 */
package app.renew.basket

import app.packages.ui.IPTVAccountState

internal class IptvChangeHandler(private val holder: PackagesStateHolder) : (List<IPTVAccountState>, Long?) -> Unit {
    override fun invoke(accounts: List<IPTVAccountState>, iptvId: Long?) {
        holder.updateSelection(renewableId = -1L, iptvAccountConnection = iptvId)
    }
}
