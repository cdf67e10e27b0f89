package app.iptv.purchase

import com.ixvadex.cablevision.data.api.dto.mobile.response.IPTVAccountGETPackagesResponse.IPTVReceivers

/**
 * The copy keeps every field, including price and isChecked.
 */
object ReceiverCopier : (IPTVReceivers) -> IPTVReceivers {
    override fun invoke(receiver: IPTVReceivers): IPTVReceivers {
        return IPTVReceivers(receiver.receiverId, receiver.receiverName, receiver.description, receiver.price, receiver.isChecked)
    }
}
