package navigation

import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationBarView

/**
 * The bottom bar's item listener: [interceptor] may take an item first (returning true); otherwise
 * the item's id is navigated to as a destination.
 */
class BottomNavItemListener(
    private val interceptor: (MenuItem) -> Boolean,
    private val navController: NavController
) : NavigationBarView.OnItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean =
        interceptor(item) || NavigationUI.onNavDestinationSelected(item, navController)
}
