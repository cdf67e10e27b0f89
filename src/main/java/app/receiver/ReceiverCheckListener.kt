/*
 * Reacts to a package checkbox on an additional-receiver row by writing the new checked value into
 * the matching package of the shared newStates list. It then passes that same list to the
 * callback, so the caller sees the change in place.
 */
package app.receiver

import android.view.View
import android.widget.CompoundButton
import app.api.response.AdditionalReceiverDto.AdditionalReceiverPackage
import app.packages.ui.AdditionalReceiverState

class ReceiverCheckListener(
    private val newStates: List<AdditionalReceiverState>,
    private val onAdditionalReceiversStateChange: (List<AdditionalReceiverState>) -> Unit,
    private val receiverView: View,
    private val packageItem: AdditionalReceiverPackage
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The receiver is looked up by the row's tag when the box changes, not when the listener
        // is built, so it follows whatever id the row holds now. A tag that is not a Long throws
        // here.
        val receiverState = newStates.firstOrNull { it.number == receiverView.tag as Long }
        val packageState = receiverState?.packages?.firstOrNull { it.id == packageItem.packageId }
        // If no receiver or package matches, nothing changes, but the callback below still fires
        // with the unchanged list.
        packageState?.isChecked = isChecked
        onAdditionalReceiversStateChange.invoke(newStates)
    }
}
