/*
 * Makes the receiver rows act as one radio group. A tap unchecks the radio button of the row whose
 * tag equals the stored receiverListener, marks the tapped row's receiver checked and stores it as
 * receiverListener. It then requests a new purchase from the view model with every section's
 * current choices.
 */
package app.iptv.purchase

import android.view.View
import android.widget.LinearLayout
import app.rows.ReceiverRowHolder
import com.google.android.material.radiobutton.MaterialRadioButton
import com.ixvadex.cablevision.R
import app.api.response.IptvAccountPackagesResponse.IptvReceiver as IPTVReceivers
import com.ixvadex.cablevision.features.iptv.BuyLinkedIPTVAccountFragment

class ReceiverSelectListener(
    val fragment: BuyLinkedIPTVAccountFragment,
    val holder: ReceiverRowHolder,
    val receiver: IPTVReceivers,
    val purchaseFragment: BuyLinkedIPTVAccountFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val receiversSection = fragment.findCachedViewById(R.id.receiversSection) as LinearLayout
        for (i in 0 until receiversSection.childCount) {
            val child = receiversSection.getChildAt(i)
            val row = ReceiverRowHolder.bind(child).root as LinearLayout
            // On the first tap receiverListener is null, so no row is unchecked.
            if (row.tag == fragment.receiverListener && fragment.receiverListener != null) {
                val radioButton = ReceiverRowHolder.bind(child).radioButton as MaterialRadioButton
                radioButton.setChecked(false)
            }
        }
        val holder1 = holder.root as LinearLayout
        (holder1.tag as IPTVReceivers).markChecked()
        // This is assigned after the loop, so the loop still finds the earlier choice.
        fragment.receiverListener = receiver
        val vm = purchaseFragment.accountViewModel
        // The request is built after the new receiver is stored, and -1L keeps every checked
        // package reported as checked.
        vm.buyLinkedPackage(
            purchaseFragment.packagesList(-1L),
            purchaseFragment.selectedDuration(),
            purchaseFragment.optionsList(),
            purchaseFragment.receiversList()
        )
    }
}
