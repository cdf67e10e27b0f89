package app.iptv.purchase

import com.ixvadex.cablevision.features.iptv.BuyIPTVReceiverScheduleDateFragment

internal class ReceiverScheduleDateAction(private val fragment: BuyIPTVReceiverScheduleDateFragment) :
    () -> Unit {

    override fun invoke() {
        // Nothing runs once the binding is gone.
        if (fragment.binding != null) {
            val receiverViewModel = fragment.timeViewModel
            // The !! throws NullPointerException when no item is selected.
            fragment.scheduleViewModel.getSelectedItemData()!!
        }
    }
}
