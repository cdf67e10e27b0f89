/*
 * Handles the loaded packages response of the buy-new-account screen by switching the mainLL
 * loading layout from loading to its content.
 */
package app.iptv.purchase

import android.view.View
import app.api.response.IptvAccountPackagesResponse
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.iptv.BuyNewIPTVAccountFragment
import com.ixvadex.cablevision.ui.blocks.LoadingLayout

class BuyNewIptvAccountResultAction(private val fragment: BuyNewIPTVAccountFragment) :
    (IptvAccountPackagesResponse) -> Unit {
    /**
     * Shows the content of mainLL, then hides the whole layout when the total price reads
     * "free".
     */
    override fun invoke(result: IptvAccountPackagesResponse) {
        fragment.requireView()
            .findViewById<LoadingLayout>(R.id.mainLL)
            .showContent()

        // The test ignores case, so "Free" or "FREE" also hide the layout; any other price, empty
        // included, leaves it visible.
        if (result.totalPriceValue.equals("free", ignoreCase = true)) {
            fragment.requireView()
                .findViewById<LoadingLayout>(R.id.mainLL)
                .visibility = View.GONE
        }
    }
}
