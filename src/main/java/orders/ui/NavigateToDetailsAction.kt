/*
 * Navigates a NavController from the track-your-order parent destination to the details
 * destination.
 */
package orders.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import com.ixvadex.cablevision.R

object NavigateToDetailsAction : (NavController) -> Unit {
    override fun invoke(nav: NavController) {
        nav.navigate(ActionOnlyNavDirections(R.id.action_trackYourOrderParentFragment_to_trackYourOrderDetailsFragment))
    }
}
