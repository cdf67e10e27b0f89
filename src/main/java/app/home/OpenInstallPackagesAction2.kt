/*
 * Closes the main drawer and then launches InstallPackagesActivity with its renew intent.
 * RenewOnlineNavigator hands this action to requireAccount.
 */
package app.home

import androidx.drawerlayout.widget.DrawerLayout
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.home.MainActivity
import com.ixvadex.cablevision.features.packages.InstallPackagesActivity
import kotlin.jvm.internal.Lambda

class OpenInstallPackagesAction2(val activity: MainActivity)
    : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        // The drawer is closed first so it is not left open behind the new activity.
        activity.findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawers()
        activity.startActivity(
            InstallPackagesActivity.IntentLauncher.renewIntent(activity))
    }
}
