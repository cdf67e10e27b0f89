/*
 * Casts a receiversSection row to View and returns its tag as an IptvReceiver; any other tag
 * throws.
 */
package app.iptv.purchase

import android.view.View
import app.api.response.IptvAccountPackagesResponse.IptvReceiver as IPTVReceivers

object ViewToReceiverMapper : (Any)-> IPTVReceivers{
    override fun invoke(p1: Any): IPTVReceivers {
        return (p1 as View).tag as IPTVReceivers
    }
}
