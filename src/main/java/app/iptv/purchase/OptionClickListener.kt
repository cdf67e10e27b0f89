/*
 * Handles a tap on an option row so that one option stays selected. Rows whose tag equals the
 * fragment's basketEvent have their radio button unchecked, then the tapped option is marked and
 * the whole form is resent through owner's buyNewIptv.
 */
package app.iptv.purchase

import android.view.View
import android.widget.LinearLayout
import app.rows.OptionRowHolder
import androidx.core.view.forEach
import com.ixvadex.cablevision.R
import app.api.response.IptvAccountPackagesResponse.IptvOption as Options
import com.ixvadex.cablevision.features.iptv.BuyNewIPTVAccountFragment

class OptionClickListener(val fragment: BuyNewIPTVAccountFragment?,val receiverHolder: OptionRowHolder, val option: Options?,val owner:BuyNewIPTVAccountFragment) : View.OnClickListener{
    override fun onClick(v: View?) {
        fragment!!.requireView().findViewById<LinearLayout>(R.id.optionsSection).forEach { receiverRow->
            if (OptionRowHolder.bind(receiverRow).root.tag == fragment.basketEvent && fragment.basketEvent != null) {
                OptionRowHolder.bind(receiverRow).radioButton.isChecked = false
            }
        }
        (receiverHolder.root.tag as Options).markChecked()
        // This is set after the loop, so the loop cleared the previous choice.
        fragment.basketEvent = option
        owner.cvViewModel.buyNewIptv(owner.getPackages(-1),owner.getSelectedDurationId(), owner.getOptions(),owner.getReceivers())
    }
}
