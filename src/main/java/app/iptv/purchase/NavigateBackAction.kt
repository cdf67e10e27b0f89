/*
 * Navigates up in the hosting activity; it does nothing when the fragment is detached or its
 * activity is not an IPTVActivity.
 */
package app.iptv.purchase

import com.ixvadex.cablevision.features.iptv.BuyNewIPTVAccountFragment
import com.ixvadex.cablevision.features.iptv.IPTVActivity

class NavigateBackAction(private val fragment: BuyNewIPTVAccountFragment) : () -> Unit {
    override fun invoke() {
        (fragment.activity as? IPTVActivity)?.navigateUp()
    }
}
