package app.nav

import android.app.Activity
import androidx.navigation.NavController

/**
 * Runs [action] only while [destinationId] is the current destination, so a second tap during a
 * transition does not navigate twice.
 */
fun NavController.runIfFrom(destinationId: Int, action: (NavController) -> Unit) {
    if (currentDestination?.id == destinationId) action(this)
}

/**
 * Goes up in this graph; at its start destination, where there is nothing to go up to, the
 * [activity] finishes instead.
 */
fun NavController.navigateUpWithClearedState(activity: Activity) {
    if (!navigateUp()) activity.finish()
}
