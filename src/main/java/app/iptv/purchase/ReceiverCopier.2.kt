package app.iptv.purchase

import com.ixvadex.cablevision.data.api.dto.mobile.response.IPTVAccountGETPackagesResponse.IPTVReceivers

/**
 * Builds a new IPTVReceivers from the same five fields, in constructor order.
 */
object ReceiverCopier : (Any)-> IPTVReceivers{
    override fun invoke(iptvReceiver: Any): IPTVReceivers {
        return (iptvReceiver as IPTVReceivers).run {
            IPTVReceivers(receiverId, receiverName, description, price, isChecked)
        }
    }
}
