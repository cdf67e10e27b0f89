/*
 * Toggles one radio-style package image on a scrollable receiver row. It flips the matching
 * package's isChecked flag in the shared newStates list, swaps the icon to match, and reports the
 * whole list through the callback. The receiver is found through the row view's Long tag when the
 * click happens.
 */
package app.receiver

import android.view.View
import androidx.appcompat.widget.AppCompatImageView as o_2
import app.api.response.AdditionalReceiverDto.AdditionalReceiverPackage
import app.packages.ui.AdditionalReceiverState
import com.ixvadex.cablevision.R

class ReceiverRadioClickListener(
    private val newStates: List<AdditionalReceiverState>,
    private val imageView: o_2,
    private val onAdditionalReceiversStateChange: (List<AdditionalReceiverState>) -> Unit,
    private val receiverView: View,
    private val receiverPackage: AdditionalReceiverPackage
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val receiverState = newStates.firstOrNull { it.number == receiverView.tag as Long }
        val packageState = receiverState?.packages?.firstOrNull { it.id == receiverPackage.packageId }
        // A missing receiver or package counts as unchecked.
        val isChecked = packageState?.isChecked ?: false
        // The icon shows the new state, the opposite of isChecked. For example, a checked package
        // gets ic_radio_off. With no matching state, the icon becomes ic_radio_on while newStates
        // stays as it was.
        imageView.setImageResource(if (isChecked) R.mipmap.ic_radio_off else R.mipmap.ic_radio_on)
        packageState?.isChecked = !isChecked
        onAdditionalReceiversStateChange.invoke(newStates)
    }
}
