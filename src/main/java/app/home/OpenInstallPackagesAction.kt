/*
 * Opens InstallPackagesActivity through its installIntent, then calls the activity's
 * tagUserForPush.
 */
package app.home

import com.ixvadex.cablevision.features.home.MainActivity
import com.ixvadex.cablevision.features.packages.InstallPackagesActivity

class OpenInstallPackagesAction(
    val activity: MainActivity
) : () -> kotlin.Unit {
    override fun invoke() {
        activity.startActivity(
            InstallPackagesActivity.installIntent(activity)
        )
        activity.tagUserForPush()
    }
}
