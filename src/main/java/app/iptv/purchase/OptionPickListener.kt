package app.iptv.purchase

import android.view.View
import app.data2.BuyIPTVReceiver
import app.rows.OptionRowHolder
import com.ixvadex.cablevision.features.iptv.BuyIPTVReceiverFragment

/**
 * An option row's radio button (the `MultiActionClickListener` 7 branch): unchecks the row of the
 * option picked before, then keeps this option as the pick, so one option row stays checked.
 */
class OptionPickListener(
    private val fragment: BuyIPTVReceiverFragment,
    private val option: BuyIPTVReceiver.Options,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val rows = fragment.binding!!.optionsContainer
        for (index in 0 until rows.childCount) {
            val button = OptionRowHolder.bind(rows.getChildAt(index)).radioButton
            if (button.tag == fragment.receiversSelector && fragment.receiversSelector != null) {
                button.isChecked = false
            }
        }
        fragment.receiversSelector = option
    }
}
