/*
 * Returns the receiver stored as a row's tag; any other tag type throws ClassCastException.
 */
package app.iptv.purchase

import android.view.View
import app.api.response.IptvAccountPackagesResponse.IptvReceiver as IPTVReceivers

object ReceiverTagExtractor : (View) -> IPTVReceivers {
    override fun invoke(view: View): IPTVReceivers {
        return view.tag as IPTVReceivers
    }
}
