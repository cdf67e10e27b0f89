/*
 * Moves the selection mark in the renew screen's durations section to the tapped row, then sends a
 * renew request. The request carries the checked packages and the duration read back from the
 * section.
 */
package app.iptv.purchase

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import com.ixvadex.cablevision.R
import app.data2.PackageDetails as BuyNewIPTVData
import app.rows.DurationRowHolder

class SelectRenewDurationAction(
    val viewFragment: RenewIptvFragment,
    val selectedDurationViews: DurationRowHolder,
    val viewModelFragment: RenewIptvFragment
) : () -> Unit {

    override fun invoke() {
        val senttSectionToShare =
            viewFragment.findCachedViewById(R.id.durationsSection) as LinearLayout
        // When no child is selected yet, the clearing step is skipped.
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
        // The duration is read after the new row was marked, so it comes from the row just tapped.
        // With nothing selected, it is null. Because the sequence stops at the first selected
        // child, only children up to that one have their tag cast to a duration.
        val host = viewModelFragment
        // Only the checked packages are sent, as when a package box is toggled.
        host.selectionViewModel.renewIptv(
            packages = (host.findCachedViewById(R.id.packagesSection) as LinearLayout)
                .children
                .map(ViewToPackageMapper)
                .filter { it.isChecked }
                .map(PackageIdMapper)
                .toList(),
            selectedDurationId = (host.findCachedViewById(R.id.durationsSection) as LinearLayout)
                .children
                .map { it to it.tag as BuyNewIPTVData.Duration }
                .find { it.first.isSelected }
                ?.second
                ?.duration
        )
    }
}
