package app.home

import com.ixvadex.cablevision.features.home.MainActivity
import kotlin.jvm.internal.Lambda

/**
 * Passes the install packages action and the menu restore action
 * to [MainActivity.requireAccount].
 */
class RenewOnlineNavigator(val activity: MainActivity) : Lambda<Unit>(0), () -> Unit {

    /**
     * Both actions are built fresh on each call and bound to this activity.
     */
    override fun invoke() {
        activity.requireAccount(
            activity.session,
            OpenInstallPackagesAction2(activity),
            RestoreSelectedMenuItem(activity),
        )
    }
}
