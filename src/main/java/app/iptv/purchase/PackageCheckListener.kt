/*
 * On each package checkbox change in the renew form, stores the new checked state in the row's
 * tag. It then sends the checked package ids and the selected duration to the fragment's
 * renewIptv.
 */
package app.iptv.purchase

import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.core.view.children
import com.ixvadex.cablevision.R
import app.data2.PackageDetails as BuyNewIPTVData
import app.rows.PackageRowHolder as JsonPreference

class PackageCheckListener(val binding: JsonPreference, val fragment: RenewIptvFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton?, checked: Boolean) {
        val pack = binding.root.tag as BuyNewIPTVData.Package
        // The tag is replaced before the sections are read, so the toggled row counts with its new
        // state.
        binding.root.tag = BuyNewIPTVData.Package(pack.packageId, pack.name, checked, pack.isEnabled)
        fragment.selectionViewModel.renewIptv(packages = fragment.requireView().findViewById<LinearLayout>(R.id.packagesSection).children.map(ViewToPackageMapper).filter { it.isChecked }.map(PackageIdMapper).toList(),
        selectedDurationId = fragment.requireView().findViewById<LinearLayout>(R.id.durationsSection).children
                .map {
                    it to it.tag as BuyNewIPTVData.Duration
                }
                .find { pair ->
                    pair.first.isSelected
                }?.second?.duration)
    }
}
