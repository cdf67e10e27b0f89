/*
 * Applies loaded subscriptions to the renewal screen and stores them on the fragment. It selects
 * the entry whose accountId equals session.timestamp, or else the first one, and shows the
 * receivers row with a picker listener. An empty list hides the row. Either way, the row is then
 * disabled and the view model reloads.
 */
package app.renew.basket

import account.ReceiversClickListener
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.api.response.SubscriptionInfo
import com.ixvadex.cablevision.R

class ReceiversVisibilityUpdater(private val fragment: AutoRenewalFragment) : (List<SubscriptionInfo>) -> Unit {
    override fun invoke(data: List<SubscriptionInfo>) {
        fragment.receivers = data
        // For example, with accountIds A, B, C and session.timestamp equal to B, B is selected;
        // with no match, A is.
        val currentAccountId = data.firstOrNull { it.accountId == fragment.session.timestamp }
        val selectedReceiver = currentAccountId ?: data.firstOrNull()
        if (selectedReceiver != null) {
            fragment.onReceiverSelected(selectedReceiver)
            fragment.requireView().findViewById<ConstraintLayout>(R.id.receivers)
                .setOnClickListener(ReceiversClickListener(fragment, data, fragment::onReceiverSelected))
            fragment.requireView().findViewById<ConstraintLayout>(R.id.receivers).visibility = View.VISIBLE
        } else {
            fragment.requireView().findViewById<ConstraintLayout>(R.id.receivers).visibility = View.GONE
        }
        // This runs after both branches, so the row ends up disabled even after its click listener
        // is set.
        fragment.requireView().findViewById<ConstraintLayout>(R.id.receivers).isEnabled = false
        fragment.viewModel.reload()
    }
}
