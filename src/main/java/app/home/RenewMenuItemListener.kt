/*
 * Bottom-navigation handler. The renew-online item goes through requireLogin and returns true; any
 * other item is recorded as startDestination and returns false.
 */
package app.home

import android.view.MenuItem
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.home.MainActivity
import kotlin.jvm.internal.Lambda

class RenewMenuItemListener(val activity: MainActivity) : Lambda<Boolean>(1), (MenuItem) -> Boolean {

    override fun invoke(item: MenuItem): Boolean = when (item.itemId) {
        R.id.renewOnlineFragment -> {
            // RenewOnlineNavigator and ResetSelectedMenuItem are the two actions handed to
            // requireLogin.
            activity.requireLogin(activity.session,
                RenewOnlineNavigator(activity),
                ResetSelectedMenuItem(activity))
            true
        }
        else -> {
            // ResetSelectedMenuItem and RestoreSelectedMenuItem later re-check the item stored
            // here.
            activity.startDestination = item.itemId
            false
        }
    }
}
