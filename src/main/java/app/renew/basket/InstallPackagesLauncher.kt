/*
 * From the online-renewal fragment, starts InstallPackagesActivity with its renew intent. It does
 * nothing if the fragment has no activity to build the intent from.
 */
package app.renew.basket

import com.ixvadex.cablevision.features.packages.InstallPackagesActivity
import com.ixvadex.cablevision.features.renew.RenewOnlineFragment

class InstallPackagesLauncher(private val fragment: RenewOnlineFragment) : Function0<Unit> {
    override fun invoke() {
        val context = fragment.activity ?: return
        val intent = InstallPackagesActivity.renewIntent(context)
        fragment.startActivity(intent)
        return
    }
}
