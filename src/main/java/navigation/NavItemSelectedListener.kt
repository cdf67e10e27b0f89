package navigation

import android.view.MenuItem
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationView

/**
 * The drawer's item listener: [interceptor] may take an item first (returning true); otherwise the
 * item's id is navigated to as a destination and the drawer closes.
 */
class NavItemSelectedListener(
    private val navController: NavController,
    private val navigationView: NavigationView,
    private val interceptor: (MenuItem) -> Boolean
) : NavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        if (interceptor(item)) {
            return true
        }
        val handled = NavigationUI.onNavDestinationSelected(item, navController)
        if (handled) {
            (navigationView.parent as? DrawerLayout)?.closeDrawer(navigationView)
        }
        return handled
    }
}
