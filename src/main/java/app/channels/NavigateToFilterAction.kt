/*
 * Navigates the given controller to the channel filter screen, passing type through
 * ActionChannelsToFilter.
 */
package app.channels

import androidx.navigation.NavController

class NavigateToFilterAction(val type: Int): (NavController) -> Unit {
    override fun invoke(navController: NavController) {
        navController.navigate(ActionChannelsToFilter(type))
    }
}
