/*
 * Filter predicate that keeps a receiver only when its isChecked is true.
 */
package app.iptv.purchase

import app.api.response.IptvAccountPackagesResponse.IptvReceiver as IPTVReceivers

object ReceiverValueMapper : (IPTVReceivers) -> Boolean {
    override fun invoke(receiver: IPTVReceivers): Boolean {
        return receiver.isChecked
    }
}
