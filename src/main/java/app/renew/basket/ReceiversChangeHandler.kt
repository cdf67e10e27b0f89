/*
 * Rebuilds and reports the selection whenever the additional receivers change; the new states list
 * itself is ignored.
 */
package app.renew.basket

import app.packages.ui.AdditionalReceiverState

internal class ReceiversChangeHandler(private val holder: PackagesStateHolder) : (List<AdditionalReceiverState>) -> Unit {
    override fun invoke(states: List<AdditionalReceiverState>) {
        holder.updateSelection(renewableId = -1L, iptvAccountConnection = -1L)
    }
}
