/*
 * Fills the package list on the online-renewal screen. Each time PackagesData arrives, it builds a
 * new PackagesAdapter with PackageChannelsOpener and BrowserLauncher as callbacks.
 */
package app.renew.basket

import androidx.recyclerview.widget.RecyclerView
import app.packages.ui.PackagesData
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.renew.RenewOnlineFragment

class PackagesBinder(private val fragment: RenewOnlineFragment) : (PackagesData) -> Unit {
    override fun invoke(data: PackagesData) {
        val recyclerView = fragment.requireView().findViewById<RecyclerView>(R.id.packagesRV)
        val adapter = app.packages.ui.PackagesAdapter(
            data.packages,
            PackageChannelsOpener(fragment),
            BrowserLauncher(fragment)
        )
        // The list gets a new adapter on every update rather than changing the old one, so the
        // whole list is rebound.
        recyclerView.adapter = adapter
    }
}
