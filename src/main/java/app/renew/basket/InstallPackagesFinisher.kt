/*
 * Navigates up in the host activity, but only when that host is an InstallPackagesActivity;
 * otherwise it does nothing.
 */
package app.renew.basket

import com.ixvadex.cablevision.features.packages.InstallPackagesActivity

class InstallPackagesFinisher(private val fragment: AutoRenewalFragment) : Function0<Unit> {
    override fun invoke() {
        val activity = fragment.activity as? InstallPackagesActivity
        activity?.onSupportNavigateUp()
        return
    }
}
