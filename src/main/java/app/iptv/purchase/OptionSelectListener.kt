/*
 * Treats the option rows as a single-choice group. A tap unchecks the radio button of the
 * previously chosen option, marks the tapped row's option checked and records it as
 * providerListener. It then asks the view model to build a purchase from every section's current
 * choices.
 */
package app.iptv.purchase

import android.view.View
import android.widget.LinearLayout
import app.rows.OptionRowHolder
import com.google.android.material.radiobutton.MaterialRadioButton
import com.ixvadex.cablevision.R
import app.api.response.IptvAccountPackagesResponse.IptvOption as Options
import com.ixvadex.cablevision.features.iptv.BuyLinkedIPTVAccountFragment

class OptionSelectListener(
    val fragment: BuyLinkedIPTVAccountFragment,
    val holder: OptionRowHolder,
    val option: Options,
    val purchaseFragment: BuyLinkedIPTVAccountFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val optionsSection = fragment.findCachedViewById(R.id.optionsSection) as LinearLayout
        for (i in 0 until optionsSection.childCount) {
            val child = optionsSection.getChildAt(i)
            val row = OptionRowHolder.bind(child).root as LinearLayout
            // A row is the previous choice when its tag equals providerListener; on the first tap
            // that field is null, so nothing is unchecked.
            if (row.tag == fragment.providerListener && fragment.providerListener != null) {
                val radioButton = OptionRowHolder.bind(child).radioButton
                radioButton.setChecked(false)
            }
        }
        val holder1 = holder.root as LinearLayout
        (holder1.tag as Options).markChecked()
        // This is set after the loop, so the loop still compares against the previous choice.
        fragment.providerListener = option
        val vm = purchaseFragment.accountViewModel
        // Passing -1L reports every checked package as it is.
        vm.buyLinkedPackage(
            purchaseFragment.packagesList(-1L),
            purchaseFragment.selectedDuration(),
            purchaseFragment.optionsList(),
            purchaseFragment.receiversList()
        )
    }
}
