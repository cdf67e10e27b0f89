/*
 * Returns a receiver's isChecked flag; getReceivers filters its rows with it.
 */
package app.iptv.purchase

import app.api.response.IptvAccountPackagesResponse.IptvReceiver as IPTVReceivers

object ReceiverIdMapper : (Any)-> Boolean{
    override fun invoke(p1: Any): Boolean {
        return (p1 as IPTVReceivers).isChecked
    }
}
