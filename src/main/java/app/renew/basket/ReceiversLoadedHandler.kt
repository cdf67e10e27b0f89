/*
 * Binds the loaded accounts to the receivers picker, then starts loading packages.
 */
package app.renew.basket

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.api.response.SubscriptionInfo
import app.di.ClickDispatcher
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.renew.RenewPackagesFragment
import kotlin.jvm.internal.Lambda

/** Binds the loaded accounts to the receivers picker, preferring the selected account. */
class ReceiversLoadedHandler(
    val fragment: RenewPackagesFragment
) : Lambda<Unit>(1), (List<SubscriptionInfo>) -> Unit {
    override fun invoke(accounts: List<SubscriptionInfo>) {
        fragment.accounts = accounts
        // The account whose accountId equals session.timestamp is chosen first, falling back to
        // the first account. An empty list hides the picker.
        val target = accounts.find { fragment.session.timestamp == it.accountId }
            ?: accounts.firstOrNull()
        target?.let {
            fragment.updateSelectedReceiver(it)
            fragment.view!!.findViewById<ConstraintLayout>(R.id.receivers)
                .setOnClickListener(ClickDispatcher(7, fragment, accounts))
            fragment.view!!.findViewById<ConstraintLayout>(R.id.receivers).visibility = View.VISIBLE
        } ?: run {
            fragment.view!!.findViewById<ConstraintLayout>(R.id.receivers).visibility = View.GONE
        }
        // The picker is disabled in every case until something turns it back on, as
        // ReceiversUpdateHandler does after binding packages.
        fragment.view!!.findViewById<ConstraintLayout>(R.id.receivers).isEnabled = false
        fragment.renewViewModel3.loadPackages()
    }
}
