package app.iptv.purchase

import android.widget.CompoundButton
import app.rows.PackageRowHolder
import com.ixvadex.cablevision.features.iptv.BuyLinkedIPTVAccountFragment
import app.api.response.IptvAccountPackagesResponse.IptvPackage as Package

/**
 * The linked-account screen's package check box: as PackageCheckedListener does for a new account,
 * the row's tag takes the new checked state, then the offer is asked again; a non-OTE package sends
 * the package last checked (selectedReceiverId) as unchecked.
 */
class LinkedPackageCheckListener(
    val holder: PackageRowHolder,
    val packageItem: Package,
    val accountFragment: BuyLinkedIPTVAccountFragment,
    val purchaseFragment: BuyLinkedIPTVAccountFragment
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        holder.root.tag = Package.withChecked(holder.root.tag as Package, isChecked)
        val uncheckedPackageId = if (packageItem.isOte) -1L else accountFragment.selectedReceiverId ?: -1L
        with(purchaseFragment) {
            accountViewModel.buyLinkedPackage(packagesList(uncheckedPackageId), selectedDuration(), optionsList(), receiversList())
        }
    }
}
