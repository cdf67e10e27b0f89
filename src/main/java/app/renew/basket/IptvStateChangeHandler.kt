/*
 * Ignores the account list and rebuilds the selections, sending the IPTV package whose id equals
 * the given subscription id as unchecked.
 */
package app.renew.basket

import app.packages.ui.IPTVAccountState

class IptvStateChangeHandler(private val controller: PackageSelectionController):(List<IPTVAccountState>,Long?)->Unit {
    override fun invoke(selectedAccounts: List<IPTVAccountState>, selectedSubscriptionId: Long?) {
        controller.rebuildSelections(-1L, selectedSubscriptionId)
    }
}
