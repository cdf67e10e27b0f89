/*
 * Starts InstallPackagesActivity with the intent it builds for the fragment's host;
 * requireActivity throws if the fragment is not attached.
 */
package app.renew.basket

import com.ixvadex.cablevision.features.packages.InstallPackagesActivity
import com.ixvadex.cablevision.features.renew.RenewPackagesFragment

class StartInstallActivityAction(private val fragment: RenewPackagesFragment):()->Unit {
    override fun invoke() {
        fragment.startActivity(InstallPackagesActivity.installIntent(fragment.requireActivity()))
    }
}
