/*
 * Ignores the account list and reports state with the given IPTV package id forced unchecked.
 */
package app.packages.ui

class IptvStateChangeRef(
    private val controller: PackageSetupController
) : Function2<List<IPTVAccountState>, Long?, Unit> {
    override fun invoke(accounts: List<IPTVAccountState>, packageId: Long?) {
        controller.refreshStates(-1, packageId)
    }
}
