/*
 * Mirrors a package checkbox into the package list and asks PackagesStateHolder to rebuild and
 * report the selection.
 */
package app.renew.basket

import android.view.View
import android.widget.CompoundButton
import app.api.response.AccountPackagesResponse

internal class PackageCheckListener(private val packages: List<AccountPackagesResponse.AccountRenewable>,
                                    private val itemView: View,
                                    private val packageItem: AccountPackagesResponse.AccountRenewable,
                                    private val owner: PackagesStateHolder,
                                    private val ownerHolder: PackagesStateHolder.PackagesHolder) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The row's position is read from the item view's tag, which must be an Int index into
        // packages.
        packages[itemView.tag as Int].isChecked = isChecked
        when {
            // For radio packages the holder's selectedId is passed, so the package with that id is
            // reported unchecked; a null selectedId unchecks nothing.
            packageItem.isRadio -> owner.updateSelection(ownerHolder.selectedId, iptvAccountConnection = -1L)
            else -> owner.updateSelection(renewableId = -1L, iptvAccountConnection = -1L)
        }
    }
}
