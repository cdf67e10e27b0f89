package util

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Intents the screens start: links in the browser and the dialer. */
object IntentLauncher {

    /** Opens [url] in another app; throws ActivityNotFoundException when none can. */
    @JvmStatic
    fun openUrl(fragment: Fragment, url: String) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Clears the user's token and profile id from analytics and crash reports. */
    @JvmStatic
    fun clearUserTracking(analytics: FirebaseAnalytics, crashlytics: FirebaseCrashlytics) {
        analytics.setUserProperty("token", "")
        analytics.setUserProperty("profileId", "")
        crashlytics.setCustomKey("token", "")
        crashlytics.setCustomKey("profileId", "")
    }

    /** Opens the dialer with [number]. */
    @JvmStatic
    fun dial(fragment: Fragment, number: String) {
        fragment.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }
}
