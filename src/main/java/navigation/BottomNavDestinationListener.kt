package navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.lang.ref.WeakReference

/**
 * Checks the bottom bar item whose id is the new destination's; once the bar is gone the listener
 * removes itself.
 */
class BottomNavDestinationListener(
    private val bottomNavView: WeakReference<BottomNavigationView>,
    private val navController: NavController
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val view = bottomNavView.get()
        if (view == null) {
            navController.removeOnDestinationChangedListener(this)
            return
        }
        view.menu.findItem(destination.id)?.isChecked = true
    }
}
