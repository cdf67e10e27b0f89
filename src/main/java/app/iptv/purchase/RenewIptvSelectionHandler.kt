/*
 * Stores the chosen selection as the renew view model's location and moves to the basket route.
 */
package app.iptv.purchase

import androidx.navigation.fragment.findNavController
import androidx.navigation.navigate
import androidx.navigation.route

internal class RenewIptvSelectionHandler(private val fragment: RenewIptvFragment) :
    (String) -> Unit {

    override fun invoke(selection: String) {
        fragment.renewViewModel.location = selection
        val navController = fragment.findNavController()
        // The route check stops a repeated callback from navigating again once the screen has
        // already left renew_iptv.
        if (navController.currentDestination?.route == "renew_iptv") {
            navController.navigate("basket")
        }
    }
}
