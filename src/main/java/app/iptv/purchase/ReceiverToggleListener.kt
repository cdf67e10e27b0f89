/*
 * Handles a click on a receiver row by flipping the receiver's preselected flag, then syncing the
 * arrow icon and the description's visibility with the new state.
 */
package app.iptv.purchase

import com.ixvadex.cablevision.R
import app.api.response.IptvAccountPackagesResponse.IptvReceiver as IPTVReceivers
import app.rows.ReceiverRowHolder

/**
 * The position is held only to pick a branch in onClick; both branches run the same steps.
 */
class ReceiverToggleListener(
    val receiverItem: IPTVReceivers,
    val holder: ReceiverRowHolder,
    val position: Int
) : android.view.View.OnClickListener {

    override fun onClick(view: android.view.View) {
        when (position) {
            0    -> {
                // The flip happens first, so the icon and visibility below see the new value.
                receiverItem.preselected = !receiverItem.preselected
                // The icon reads preselected from the root's tag, while visibility reads
                // receiverItem. They agree only when the tag holds this same receiver; the tag
                // must be a receiver, or the cast throws.
                holder.infoButton.setImageResource(
                    if ((holder.root.tag as IPTVReceivers).preselected) {
                        R.mipmap.ic_arrow_up
                    } else {
                        R.mipmap.ic_arrow_down
                    }
                )
                holder.descriptionView.visibility = if (receiverItem.preselected) {
                    android.view.View.VISIBLE
                } else {
                    android.view.View.GONE
                }
                // Asks the view to be laid out again so its row grows or shrinks when the
                // description appears or goes.
                holder.descriptionView.requestLayout()
            }
            else -> {
                receiverItem.preselected = !receiverItem.preselected
                holder.infoButton.setImageResource(
                    if ((holder.root.tag as IPTVReceivers).preselected) {
                        R.mipmap.ic_arrow_up
                    } else {
                        R.mipmap.ic_arrow_down
                    }
                )
                holder.descriptionView.visibility = if (receiverItem.preselected) {
                    android.view.View.VISIBLE
                } else {
                    android.view.View.GONE
                }
                holder.descriptionView.requestLayout()
            }
        }
    }
}
