package app.iptv.purchase

import androidx.navigation.NavController

/**
 * Pops the current destination off the given navigation back stack.
 */
object RunFromAction : (NavController) -> Unit {
    override fun invoke(navController: NavController) {
        navController.popBackStack()
    }
}
