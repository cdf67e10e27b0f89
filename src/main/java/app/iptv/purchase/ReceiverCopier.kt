/*
 * Builds a field-by-field copy of a receiver, the final step when receiversList collects checked
 * receivers into new objects.
 */
package app.iptv.purchase

import app.api.response.IptvAccountPackagesResponse.IptvReceiver as IPTVReceivers

object ReceiverCopier : (IPTVReceivers) -> IPTVReceivers {
    override fun invoke(receiver: IPTVReceivers): IPTVReceivers {
        return IPTVReceivers(receiver.receiverId, receiver.receiverName, receiver.description, receiver.price, receiver.isChecked)
    }
}
