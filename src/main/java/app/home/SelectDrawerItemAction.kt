/*
 * Handles a drawer menu choice: closes the drawer, then lets NavigationUI navigate nav_host_main
 * to the destination whose id matches the menu item, ignoring its true/false result.
 */
package app.home

import android.view.MenuItem
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.home.MainActivity

class SelectDrawerItemAction(
    val activity: MainActivity,
    val menuItem: MenuItem
) : () -> kotlin.Unit {
    override fun invoke() {
        (activity.findCachedViewById(R.id.drawerLayout) as DrawerLayout).closeDrawers()
        NavigationUI.onNavDestinationSelected(menuItem, Navigation.findNavController(activity, R.id.nav_host_main))
    }
}
