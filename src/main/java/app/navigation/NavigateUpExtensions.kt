package app.navigation

import android.app.Activity
import androidx.navigation.NavController

/**
 * Goes up in this graph; at its start destination, where there is nothing to go up to, the
 * [activity] finishes instead.
 */
fun NavController.navigateUpWithClearedState(activity: Activity) {
    if (!navigateUp()) activity.finish()
}
