/*
 * Renders one AccountDetails emission onto the home screen. It first copies flags into the
 * fragment's state and sets the session's paid status. It then fills the summary texts and wires
 * the three summary tiles to click listeners. Last, it shows or hides the IPTV call-to-action
 * block depending on FreeIPTV.
 */
package app.home

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.data2.AccountDetails
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.home.HomeFragment
import com.ixvadex.cablevision.ui.blocks.LoadingLayout
import kotlin.jvm.internal.Lambda

class HomeDataObserver(val fragment: HomeFragment) : Lambda<Unit>(1), (AccountDetails) -> Unit {

    override fun invoke(user: AccountDetails) {
        // isIPTV feeds both isLoading and the session's paid flag, and NewIPTV feeds
        // isBannerPaused.
        fragment.isLoading = user.isIPTV
        fragment.isBannerPaused = user.NewIPTV
        fragment.session.setPaid(user.isIPTV)
        with(fragment.requireView()) {
            findViewById<TextView>(R.id.activeReceiverText)!!.text = user.name
            findViewById<TextView>(R.id.activeReceiverNumberText)!!.text = user.number
            findViewById<TextView>(R.id.expiryDateText)!!.text = user.expiryDate
            findViewById<TextView>(R.id.numberOfTVsText)!!.text = user.numberOfTVs.toString()
            // The singular label is used only for exactly one TV; 0 or 3 TVs both use the plural
            // string.
            findViewById<TextView>(R.id.numberOfTVsSubtitle)!!.text = fragment.getString(if (user.numberOfTVs == 1) R.string.tv else R.string.tvs)
            // Each package goes on its own line; an empty list leaves the text empty.
            findViewById<TextView>(R.id.activePackagesText)!!.text = user.activePackages.joinToString(separator = "\n")
            findViewById<ConstraintLayout>(R.id.expiryDateLayout)!!
                .setOnClickListener(HomeAccountClickListener(fragment, 1))
            findViewById<ConstraintLayout>(R.id.numberOfTVsLayout)!!
                .setOnClickListener(HomeChatClickListener(fragment, 1))
            findViewById<ConstraintLayout>(R.id.activePackagesLayout)!!
                .setOnClickListener(HomeClickListener(fragment, 2))
            if (user.FreeIPTV) {
                // The message is stored on fragment.languageCode before it is shown, so the
                // fragment keeps the last message after this call.
                fragment.languageCode = user.IPTVDisplayMessage
                findViewById<LoadingLayout>(R.id.iptvLL)!!.visibility = View.VISIBLE
                findViewById<TextView>(R.id.cta_message)!!.text = fragment.languageCode
                findViewById<LoadingLayout>(R.id.iptvLL)!!.showContent()

            } else findViewById<LoadingLayout>(R.id.iptvLL)!!.visibility = View.GONE
        }

    }
}
