/*
 * Navigates from the account management screen to its details screen, using an action with no
 * arguments.
 */
package account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import com.ixvadex.cablevision.R

class AccountDetailsNavAction : (NavController) -> Unit {
    override fun invoke(navController: NavController) {
        navController.navigate(ActionOnlyNavDirections(R.id.action_accountManagementFragment_to_accountManagementDetailsFragment))
    }
}
