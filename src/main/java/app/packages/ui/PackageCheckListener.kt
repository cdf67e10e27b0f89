/*
 * Keeps a package's checked flag in sync with its switch and then triggers a state refresh.
 */
package app.packages.ui

import android.view.View
import android.widget.CompoundButton
import app.api.response.AccountPackagesResponse

class PackageCheckListener(
    private val items: List<AccountPackagesResponse.AccountRenewable>,
    private val view: View,
    private val item: AccountPackagesResponse.AccountRenewable,
    private val owner: PackageSetupController,
    private val holder: PackageSetupController.ChoosePackagesHolder
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // view.tag must be this item's Int index in items. Radio items pass null, so refreshStates
        // forces no package off by id.
        items[(view.tag as Int)].isChecked = isChecked

        if (item.isRadio)
            owner.refreshStates(null, -1)
        else
            owner.refreshStates(-1, -1)
    }
}
