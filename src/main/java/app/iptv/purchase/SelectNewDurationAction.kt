/*
 * Moves the selection mark in the durations section of the new-account screen to the tapped
 * duration row, then asks the view model to recompute the purchase. Selection is set on the row's
 * root, title and subtitle together.
 */
package app.iptv.purchase

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.iptv.BuyNewIPTVAccountFragment
import app.rows.DurationRowHolder

class SelectNewDurationAction(
    val viewFragment: BuyNewIPTVAccountFragment,
    val selectedDurationViews: DurationRowHolder,
    val viewModelFragment: BuyNewIPTVAccountFragment
) : () -> Unit {

    override fun invoke() {
        val senttSectionToShare =
            viewFragment.findCachedViewById(R.id.durationsSection) as LinearLayout
        // Only the first selected child is cleared, after being bound as a row holder. If none is
        // selected, nothing is cleared.
        senttSectionToShare.children.find(View::isSelected)
            ?.let(DurationRowHolder::bind)
            ?.run {
                root.isSelected = false
                title.isSelected = false
                subTitle.isSelected = false
            }
        selectedDurationViews.run {
            root.isSelected = true
            title.isSelected = true
            subTitle.isSelected = true
        }
        val host = viewModelFragment
        // The request is made after the selection changes, so getSelectedDurationId can see the
        // new row.
        host.cvViewModel.buyNewIptv(
            host.getPackages(-1L),
            host.getSelectedDurationId(),
            host.getOptions(),
            host.getReceivers()
        )
    }
}
