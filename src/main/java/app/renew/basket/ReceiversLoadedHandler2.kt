/*
 * Handles a loaded receiver list for the renew screen and stores it on the fragment. It picks the
 * receiver whose account id matches the session, or else the first one, shows it, and wires the
 * receivers row to a picker over the same list. An empty list hides the row instead.
 */
package app.renew.basket

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import account.ReceiversClickListener
import app.api.response.SubscriptionInfo
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.renew.RenewOnlineFragment

class ReceiversLoadedHandler2(private val renewOnlineFragment: RenewOnlineFragment) : (List<SubscriptionInfo>) -> Unit {


    override fun invoke(p1: List<SubscriptionInfo>) {

        renewOnlineFragment.receivers = p1
        val currentAccountId = renewOnlineFragment.session.accountId
        // The fallback keeps a selection when the session's account is not in the list.
        val currentAccount = p1.firstOrNull { it.accountId == currentAccountId }
                ?: p1.firstOrNull()
        if (currentAccount != null) {
            renewOnlineFragment.showSelectedReceiver(currentAccount)
            renewOnlineFragment.requireView().findViewById<ConstraintLayout>(R.id.receivers).setOnClickListener(ReceiversClickListener(renewOnlineFragment, p1, renewOnlineFragment::showSelectedReceiver))
            renewOnlineFragment.requireView().findViewById<ConstraintLayout>(R.id.receivers).visibility = View.VISIBLE
        } else {
            renewOnlineFragment.requireView().findViewById<ConstraintLayout>(R.id.receivers).visibility = View.GONE
        }
    }
}
