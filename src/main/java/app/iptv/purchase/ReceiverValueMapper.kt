package app.iptv.purchase

import com.ixvadex.cablevision.data.api.dto.mobile.response.IPTVAccountGETPackagesResponse.IPTVReceivers

/**
 * Keeps a receiver only when isChecked is true.
 */
object ReceiverValueMapper : (IPTVReceivers) -> Boolean {
    override fun invoke(receiver: IPTVReceivers): Boolean {
        return receiver.isChecked
    }
}
