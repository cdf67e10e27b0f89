/*
 * Receiver-state callback holding OfferHolders; its invoke body does nothing with the list.
 */
package app.packages.ui

class ReceiversStateReference(
    private val offerHolders: OfferHolders
) : (List<AdditionalReceiverState>) -> Unit {

    override fun invoke(state: List<AdditionalReceiverState>) {
    }
}
