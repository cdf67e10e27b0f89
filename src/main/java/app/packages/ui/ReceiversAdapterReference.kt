/*
 * Receiver-state callback that ignores the given list and refreshes the controller, passing -1 for
 * both ids.
 */
package app.packages.ui

class ReceiversAdapterReference(
    private val controller: PackageSetupController
) : (List<AdditionalReceiverState>) -> Unit {

    override fun invoke(state: List<AdditionalReceiverState>) {
        controller.refreshStates(renewableId = -1, iptvId = -1)
    }
}
