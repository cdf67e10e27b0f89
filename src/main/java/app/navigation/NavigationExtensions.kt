package app.navigation

import androidx.navigation.NavController

/**
 * Runs [action] on this controller only while [destinationId] is the current destination, so a
 * repeated event navigates once.
 */
fun NavController.runIfFrom(destinationId: Int, action: NavController.() -> Unit) {
    if (currentDestination?.id == destinationId) {
        action(this)
    }
}
