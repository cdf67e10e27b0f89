/*
 * Re-checks the bottom-navigation item whose id is in activity.startDestination, the same steps as
 * ResetSelectedMenuItem. RenewOnlineNavigator passes it to requireAccount.
 */
package app.home

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.home.MainActivity
import kotlin.jvm.internal.Lambda

class RestoreSelectedMenuItem(val activity: MainActivity)
    : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        // startDestination must name an item in this menu, or the !! on findItem throws.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!
            .menu.findItem(activity.startDestination)!!.isChecked = true
    }
}
