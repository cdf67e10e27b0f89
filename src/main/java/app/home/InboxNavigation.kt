/*
 * Navigates the given NavController to the inbox activity destination; it holds no state, so it is
 * one shared object.
 */
package app.home

import androidx.navigation.NavController
import com.ixvadex.cablevision.R

object InboxNavigation : (NavController) -> Unit {
    override fun invoke(navController: NavController) {
        navController.navigate(R.id.inboxActivity)
    }
}
