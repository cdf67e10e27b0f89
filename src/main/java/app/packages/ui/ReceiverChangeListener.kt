package app.packages.ui

/**
 * Receiver toggles in the installation offer. The table's listeners change the states in place,
 * and the offer's price depends on the TV count alone, so nothing is recalculated here.
 */
class ReceiverChangeListener(private val offer: OfferHolders) : (List<AdditionalReceiverState>) -> Unit {
    override fun invoke(states: List<AdditionalReceiverState>) {}
}
