package app.iptv.purchase

import android.view.View
import com.ixvadex.cablevision.data.api.dto.mobile.response.IPTVAccountGETPackagesResponse.IPTVReceivers

/**
 * Throws ClassCastException unless given a View tagged with IPTVReceivers.
 */
object ViewToReceiverMapper : (Any)-> IPTVReceivers{
    override fun invoke(p1: Any): IPTVReceivers {
        return (p1 as View).tag as IPTVReceivers
    }
}
