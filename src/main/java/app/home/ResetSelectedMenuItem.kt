/*
 * A zero-argument callback that RenewMenuItemListener hands to requireLogin alongside
 * RenewOnlineNavigator.
 */
package app.home

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.home.MainActivity
import kotlin.jvm.internal.Lambda

// Sets the selected item back to the current startDestination.
class ResetSelectedMenuItem(val activity: MainActivity) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val menu = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.menu
        val destinationId = activity.startDestination
        // startDestination must be an item of the bottom menu; otherwise findItem returns null and
        // the !! throws.
        menu.findItem(destinationId)!!.isChecked = true
    }
}
