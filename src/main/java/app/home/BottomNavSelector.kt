/*
 * Switches the host activity's bottom navigation to the renew-online tab when the session has a
 * selected account, otherwise to the packages tab; the clicked item itself is never read.
 */
package app.home

import com.google.android.material.bottomnavigation.BottomNavigationView
import app.data2.HomePackageItem
import com.ixvadex.cablevision.features.home.HomeFragment

class BottomNavSelector(
    private val homeFragment: HomeFragment
) : (HomePackageItem) -> Unit {

    override fun invoke(item: HomePackageItem) {
        // -1L means no account is selected; if the fragment has no activity or the view is
        // missing, nothing changes.
        if (homeFragment.session.selectedAccountId != -1L)
            homeFragment.activity?.findViewById<BottomNavigationView>(com.ixvadex.cablevision.R.id.bottomNavigationView)
                ?.selectedItemId = com.ixvadex.cablevision.R.id.renewOnlineFragment
        else homeFragment.activity?.findViewById<BottomNavigationView>(com.ixvadex.cablevision.R.id.bottomNavigationView)
            ?.selectedItemId = com.ixvadex.cablevision.R.id.packagesFragment
    }
}
