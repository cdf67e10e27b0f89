/*
 * Starts the install-packages activity from the account fragment. requireActivity throws if the
 * fragment is detached.
 */
package account

import com.ixvadex.cablevision.features.account.MyAccountFragment
import com.ixvadex.cablevision.features.packages.InstallPackagesActivity

class OpenInstallPackagesAction(val fragment: MyAccountFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.startActivity(InstallPackagesActivity.installIntent(fragment.requireActivity()))
    }

}
