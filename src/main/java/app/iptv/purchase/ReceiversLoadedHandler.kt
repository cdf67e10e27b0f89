/*
 * Takes a list of subscriptions, stores it on the fragment and shows the receivers block for one
 * chosen entry, or hides the block when there is nothing to show.
 */
package app.iptv.purchase

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.di.ClickDispatcher
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.iptv.BuyLinkedIPTVAccountFragment
import app.api.response.SubscriptionInfo

class ReceiversLoadedHandler(
    val fragment: BuyLinkedIPTVAccountFragment
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // This cast is unchecked; a list holding other element types fails only when an element is
        // read.
        val list = value as List<SubscriptionInfo>
        val host = fragment
        // The full list is stored even when it is empty.
        host.receiverList = list
        (list.find { it.accountId == host.session.selectedAccountId }
            ?: list.firstOrNull())?.let {
            // The entry is the first one whose accountId matches the session's selected account,
            // else the first in the list. For an empty list, the block is hidden.
            host.showSelectedReceiver(it)
            (host.findCachedViewById(R.id.receivers) as ConstraintLayout)
                .setOnClickListener(ClickDispatcher(4, host, list))
            (host.findCachedViewById(R.id.receivers) as ConstraintLayout)
                .visibility = View.VISIBLE
        } ?: run {
            (host.findCachedViewById(R.id.receivers) as ConstraintLayout)
                .visibility = View.GONE
        }
    }
}
