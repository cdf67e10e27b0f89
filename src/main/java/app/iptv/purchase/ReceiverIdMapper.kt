package app.iptv.purchase

import com.ixvadex.cablevision.data.api.dto.mobile.response.IPTVAccountGETPackagesResponse.IPTVReceivers

/**
 * Filter predicate that keeps checked receivers; a non-IPTVReceivers argument throws.
 */
object ReceiverIdMapper : (Any)-> Boolean{
    override fun invoke(p1: Any): Boolean {
        return (p1 as IPTVReceivers).isChecked
    }
}
