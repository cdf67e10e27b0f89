/*
 * Calls onSupportNavigateUp on the host activity; it does nothing when the fragment is detached or
 * is hosted by anything other than InstallPackagesActivity.
 */
package app.renew.basket

import com.ixvadex.cablevision.features.packages.InstallPackagesActivity
import com.ixvadex.cablevision.features.renew.RenewPackagesFragment

class NotifyInstallActivityAction(private val fragment: RenewPackagesFragment):()->Unit {
    override fun invoke() {
        (fragment.activity as? InstallPackagesActivity)?.onSupportNavigateUp()
    }
}
