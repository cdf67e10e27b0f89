package app.renew.basket

import app.api.response.AdditionalReceiversSelectedDto
import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference to PackageSelectionController.onAdditionalReceiversStateChange. */
class AdditionalReceiversStateListener(
    receiver: PackageSelectionController
) : (List<AdditionalReceiversSelectedDto?>) -> Unit, FunctionReferenceImpl(
    1,
    receiver,
    PackageSelectionController::class.java,
    "onAdditionalReceiversStateChange",
    "onAdditionalReceiversStateChange(Ljava/util/List;)V",
    0
) {
    /**
     * The receiver must be a PackageSelectionController or the cast throws. Every notification,
     * even with an empty list, triggers a full rebuild.
     */
    override fun invoke(p1: List<AdditionalReceiversSelectedDto?>) {
        // The list contents are not used; both selections are reset.
        (receiver as PackageSelectionController)
            .rebuildSelections(-1L, -1L)
    }
}
