package app.iptv.purchase

import android.view.View
import app.data2.BuyIPTVReceiver
import app.rows.ReceiverRowHolder
import com.ixvadex.cablevision.R

/**
 * A receiver row's info button (the `ClickHandler` 7 branch): each click flips the receiver's
 * expanded flag, which turns the arrow and shows or hides the row's description.
 */
class ReceiverDescriptionToggle(
    private val receiver: BuyIPTVReceiver.Receivers,
    private val holder: ReceiverRowHolder,
) : View.OnClickListener {
    override fun onClick(view: View) {
        receiver.expanded = !receiver.expanded
        holder.infoButton.setImageResource(if (receiver.expanded) R.mipmap.ic_arrow_up else R.mipmap.ic_arrow_down)
        holder.descriptionView.visibility = if (receiver.expanded) View.VISIBLE else View.GONE
    }
}
