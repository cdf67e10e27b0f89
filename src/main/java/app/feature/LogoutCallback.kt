/*
 * Takes any result, clears the session and user tracking, then restarts at RootActivity in a new,
 * cleared task.
 */
package app.feature

import android.content.Intent

import util.IntentLauncher

import com.ixvadex.cablevision.features.launch.RootActivity
import com.ixvadex.cablevision.features.settings.SettingsFragment

class LogoutCallback(private val fragment: SettingsFragment) : (Any) -> Unit {

    /**
     * The argument is ignored, so every call performs the full reset.
     */
    override fun invoke(rslt: Any) {
        fragment.session.clear()

        IntentLauncher.clearUserTracking(fragment.firebaseAnalytics, fragment.crashlytics)

        val intent = Intent(fragment.activity, RootActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        fragment.startActivity(intent)
    }
}
