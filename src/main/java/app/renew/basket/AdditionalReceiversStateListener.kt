package app.renew.basket

import app.packages.ui.AdditionalReceiverState

/** Function reference to PackageSelectionController.onAdditionalReceiversStateChange. */
class AdditionalReceiversStateListener(
    private val receiver: PackageSelectionController
) : (List<AdditionalReceiverState>) -> Unit {
    /**
     * The receiver must be a PackageSelectionController or the cast throws. Every notification,
     * even with an empty list, triggers a full rebuild.
     */
    override fun invoke(p1: List<AdditionalReceiverState>) {
        // The list contents are not used; both selections are reset.
        (receiver as PackageSelectionController)
            .rebuildSelections(-1L, -1L)
    }
}
