/*
 * Reacts to the packages response by showing the main loading layout's content, then hiding that
 * layout altogether when the total price is the literal "free".
 */
package app.iptv.purchase

import android.view.View
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.iptv.BuyLinkedIPTVAccountFragment
import com.ixvadex.cablevision.ui.blocks.LoadingLayout
import app.api.response.IptvAccountPackagesResponse as IPTVAccountGETPackagesResponse

/**
 * Updates the main layout once the packages response has arrived; a "free" offer hides it.
 */
class PackageLoadedHandler(
    val fragment: BuyLinkedIPTVAccountFragment
) : (Any?) -> Unit {

    /**
     * Any value that is not a packages response makes this cast throw.
     */
    override fun invoke(value: Any?) {
        (value as IPTVAccountGETPackagesResponse).let {
            val host = fragment
            (host.findCachedViewById(R.id.mainLL) as LoadingLayout).showContent()
            // Exact, case-sensitive string comparison; showContent has already run, so a free
            // offer ends with the layout gone.
            if (value.totalPriceValue == "free") {
                (fragment.findCachedViewById(R.id.mainLL) as LoadingLayout)
                    .visibility = View.GONE
            }
        }
    }
}
