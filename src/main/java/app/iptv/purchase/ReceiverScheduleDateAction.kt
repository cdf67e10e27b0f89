/*
 * Starts the receiver request for the selected schedule item, sending its result into
 * receiverNameState and its errors through the view model's exception factory.
 */
package app.iptv.purchase

import app.di.executeWith
import com.ixvadex.cablevision.features.iptv.BuyIPTVReceiverScheduleDateFragment

internal class ReceiverScheduleDateAction(private val fragment: BuyIPTVReceiverScheduleDateFragment) :
    () -> Unit {

    override fun invoke() {
        // Nothing is sent once the fragment's binding is null.
        if (fragment.binding != null) {
            val receiverViewModel = fragment.timeViewModel
            // The !! throws if no item is selected, so this must run only after a selection
            // exists.
            val selectedItem = fragment.scheduleViewModel.getSelectedItemData()!!
            // The request's answer is shown by the fragment's message handler.
            receiverViewModel.requestIPTVReceiverUseCase.executeWith(
                selectedItem, receiverViewModel.receiverNameState, receiverViewModel.appExceptionFactory
            )
        }
    }
}
