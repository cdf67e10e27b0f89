/*
 * A single shared action that navigates the given controller to the inbox destination, with no
 * arguments, options or extras.
 */
package app.renew.basket

import androidx.navigation.NavController
import com.ixvadex.cablevision.R

object InboxNavigator : (NavController) -> Unit {
    override fun invoke(controller: NavController) {
        controller.navigate(R.id.inboxActivity, null, null, null)
        return
    }
}
