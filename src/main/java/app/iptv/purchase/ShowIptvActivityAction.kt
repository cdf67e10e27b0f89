/*
 * Navigates up when the fragment's activity is an IPTVActivity, and otherwise does nothing. A null
 * fragment throws.
 */
package app.iptv.purchase

import com.ixvadex.cablevision.features.iptv.BuyLinkedIPTVAccountFragment
import com.ixvadex.cablevision.features.iptv.IPTVActivity

class ShowIptvActivityAction(val fragment: BuyLinkedIPTVAccountFragment?) :()-> Unit {
    override fun invoke() {(fragment!!.activity as? IPTVActivity)?.navigateUp()
    }
}
