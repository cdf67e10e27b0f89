/*
 * Keeps the drawer's checked item in step with navigation. A destination with no matching menu id
 * leaves the current check as it was.
 */
package navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.google.android.material.navigation.NavigationView

/** Checks the drawer item whose id is the new destination's. */
class NavDestinationListener(private val navigationView: NavigationView) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        navigationView.menu.findItem(destination.id)?.isChecked = true
    }
}
