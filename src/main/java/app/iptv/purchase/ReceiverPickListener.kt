package app.iptv.purchase

import android.view.View
import app.data2.BuyIPTVReceiver
import app.rows.ReceiverRowHolder
import com.ixvadex.cablevision.features.iptv.BuyIPTVReceiverFragment

/**
 * A receiver row's radio button (the `ClickDispatcher` 3 branch): unchecks the row of the receiver
 * picked before, then keeps this receiver as the pick, so one receiver row stays checked.
 */
class ReceiverPickListener(
    private val fragment: BuyIPTVReceiverFragment,
    private val receiver: BuyIPTVReceiver.Receivers,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val rows = fragment.binding!!.receiversContainer
        for (index in 0 until rows.childCount) {
            val radioButton = ReceiverRowHolder.bind(rows.getChildAt(index)).radioButton
            if (radioButton.tag == fragment.optionsSelector && fragment.optionsSelector != null) {
                radioButton.isChecked = false
            }
        }
        fragment.optionsSelector = receiver
    }
}
