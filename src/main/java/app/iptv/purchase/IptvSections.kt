/*
 * Reads the current purchase choices back out of the fragment's four section layouts, where each
 * row view holds its model object as its tag. The duration result is the id of the first selected
 * row. Options, packages and receivers keep only checked entries; options and receivers are copied
 * into new objects, and packages become selection DTOs. The selection listeners call all four
 * together to build a buyLinkedPackage request.
 */
package app.iptv.purchase

import android.widget.LinearLayout
import androidx.core.view.children
import app.api.response.RenewablesSelectedDto
import com.ixvadex.cablevision.R
import app.api.response.IptvAccountPackagesResponse.IptvDuration as Duration
import app.api.response.IptvAccountPackagesResponse.IptvReceiver as IPTVReceivers
import app.api.response.IptvAccountPackagesResponse.IptvOption as Options
import app.api.response.IptvAccountPackagesResponse.IptvPackage as Package
import com.ixvadex.cablevision.features.iptv.BuyLinkedIPTVAccountFragment

fun BuyLinkedIPTVAccountFragment.selectedDuration(): Long? {
    val durationsSection = findCachedViewById(R.id.durationsSection) as LinearLayout
    val sequence = durationsSection.children
    var selected: Duration? = null
    for (child in sequence) {
        // Each child's tag is read as a Duration before its selection is checked
        val duration = child.tag as Duration
        if (child.isSelected) {
            selected = duration
            break
        }
    }
    // Returns null when no row is selected, including when the section is empty.
    if (selected == null) return null
    return selected.durationId
}

fun BuyLinkedIPTVAccountFragment.optionsList(): List<Options> {
    val optionsSection = findCachedViewById(R.id.optionsSection) as LinearLayout
    return optionsSection.children
        .map(OptionTagExtractor)
        .filter(OptionIdMapper)
        .map(OptionCopier)
        .toList()
}

// The package whose id equals uncheckedPackageId is reported as unchecked
fun BuyLinkedIPTVAccountFragment.packagesList(
    uncheckedPackageId: Long
): List<RenewablesSelectedDto> {
    val packagesSection = findCachedViewById(R.id.packagesSection) as LinearLayout
    return packagesSection.children
        .map(PackageTagExtractor)
        .filter(PackageValueMapper)
        .map(object : (Package) -> RenewablesSelectedDto {
            override fun invoke(pkg: Package): RenewablesSelectedDto {
                // The filter already dropped unchecked packages, so with uncheckedPackageId 5 a
                // checked package 5 becomes (false, 5) and a checked package 7 stays (true, 7);
                // the listeners pass -1, which forces nothing off unless a package id is -1.
                return if (pkg.packageId == uncheckedPackageId) {
                    RenewablesSelectedDto(false, pkg.packageId)
                } else {
                    RenewablesSelectedDto(pkg.isChecked, pkg.packageId)
                }
            }
        })
        .toList()
}

fun BuyLinkedIPTVAccountFragment.receiversList(): List<IPTVReceivers> {
    val receiversSection = findCachedViewById(R.id.receiversSection) as LinearLayout
    return receiversSection.children
        .map(ReceiverTagExtractor)
        .filter(ReceiverValueMapper)
        .map(ReceiverCopier)
        .toList()
}
