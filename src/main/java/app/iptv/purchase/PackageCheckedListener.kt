/*
 * Keeps a package row's checked state in the row's tag and then asks the purchase view model to
 * recompute the purchase from the fragment's current packages, duration, options and receivers.
 * The tag is written before the recompute, so the package list the fragment builds can already
 * reflect this change.
 */
package app.iptv.purchase

import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixvadex.cablevision.features.iptv.BuyNewIPTVAccountFragment
import app.rows.PackageRowHolder as JsonPreference
import app.api.response.IptvAccountPackagesResponse.IptvPackage as Package

/**
 * Syncs a package selection from a view holder with the list of packages.
 */
class PackageCheckedListener(
    val holder: JsonPreference,
    val packageItem: Package,
    val accountFragment: BuyNewIPTVAccountFragment,
    val purchaseFragment: BuyNewIPTVAccountFragment
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        (holder.root as ConstraintLayout).run {
            // The root's tag must already hold a package, or the cast throws; it is replaced by
            // what withChecked returns for that package and the new state.
            tag = Package.withChecked(tag as Package, isChecked)
        }
        // Both branches pass the same duration, options and receivers; only the id given to
        // getPackages differs.
        if (!packageItem.isOte) {
            // A null lastRequestId becomes -1, which is the same id the else branch always uses.
            val id =
                accountFragment.lastRequestId ?: -1L
            val host = purchaseFragment
            host.cvViewModel.buyNewIptv(
                host.getPackages(id),
                host.getSelectedDurationId(),
                host.getOptions(),
                host.getReceivers()
            )
        } else {
            val host = purchaseFragment
            val initialState = BuyNewIPTVAccountFragment.INITIAL_STATE
            host.cvViewModel.buyNewIptv(
                host.getPackages(-1L),
                host.getSelectedDurationId(),
                host.getOptions(),
                host.getReceivers()
            )
        }
    }
}
