/*
 * Moves from register step 1 to step 2 through a navigation action that carries no arguments.
 */
package app.authentication.flow

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import com.ixvadex.cablevision.R

val RegisterStep1NavigateToStep2: (NavController) -> Unit = { navController ->
    navController.navigate(ActionOnlyNavDirections(R.id.action_registerStep1Fragment_to_registerStep2Fragment))
}
