/*
 * Handles a tap on a receiver row so that one receiver stays selected. Rows whose tag equals the
 * fragment's basketState have their radio button unchecked, then the tapped receiver is marked and
 * the whole form goes to owner's buyNewIptv.
 */
package app.iptv.purchase

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.forEach
import com.ixvadex.cablevision.R
import app.api.response.IptvAccountPackagesResponse.IptvReceiver as IPTVReceivers
import com.ixvadex.cablevision.features.iptv.BuyNewIPTVAccountFragment
import app.rows.ReceiverRowHolder

class ReceiverClickListener(val fragment: BuyNewIPTVAccountFragment?,val receiverHolder:ReceiverRowHolder,val receiver:IPTVReceivers?,val owner:BuyNewIPTVAccountFragment) : View.OnClickListener{
    override fun onClick(v: View?) {
        fragment!!.requireView().findViewById<LinearLayout>(R.id.receiversSection).forEach { receiverRow->
            if (ReceiverRowHolder.bind(receiverRow).root.tag == fragment.basketState && fragment.basketState != null) {
                ReceiverRowHolder.bind(receiverRow).radioButton.isChecked = false
            }
        }
        (receiverHolder.root.tag as IPTVReceivers).markChecked()
        fragment.basketState = receiver
        // With -1, getPackages forces a package unchecked only if its packageId is -1.
        owner.cvViewModel.buyNewIptv(owner.getPackages(-1),owner.getSelectedDurationId(),owner.getOptions(),owner.getReceivers())
    }
}
