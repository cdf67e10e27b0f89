/*
 * Leaves the renew screen by navigating up, and does nothing unless the host activity is
 * IPTVActivity.
 */
package app.iptv.purchase

import com.ixvadex.cablevision.features.iptv.IPTVActivity

internal class IptvActivityCloser(private val fragment: RenewIptvFragment) : () -> Unit {

    override fun invoke() {
        (fragment.activity as? IPTVActivity)?.navigateUp()
    }
}
