/*
 * Takes the loaded subscription accounts, chooses one to show on the stream fragment, and shows or
 * hides the receivers row to match.
 */
package promotion.osn

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.api.response.SubscriptionInfo
import app.di.ClickDispatcher
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.promotion.OsnStreamFragment

class AccountsListHandler(private val fragment: OsnStreamFragment) :
    Function1<List<SubscriptionInfo>, Unit> {

    override fun invoke(accounts: List<SubscriptionInfo>) {
        // Prefer the account that matches the session, otherwise fall back to the first one
        val selectedReceiver =
            accounts.find { it.accountId == fragment.session.getTimestamp() }
                ?: accounts.firstOrNull()
        // With an empty list both the lookup and firstOrNull give null, so the receivers row is
        // hidden.
        if (selectedReceiver != null) {
            fragment.showSelectedReceiver(selectedReceiver)
            fragment.requireView()
                .findViewById<ConstraintLayout>(R.id.receivers)
                .run {
                    // The click listener gets the whole account list along with the fragment, not
                    // just the chosen account, so every account stays reachable from the row.
                    setOnClickListener(ClickDispatcher(6, fragment, accounts))
                    visibility = View.VISIBLE
                }
        } else {
            fragment.requireView().findViewById<ConstraintLayout>(R.id.receivers).run {
                visibility = View.GONE
            }
        }
    }
}
