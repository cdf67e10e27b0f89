/*
 * Navigation step that moves the given controller along the login-to-main-activity action, with no
 * arguments attached.
 */
package app.authentication.flow

import com.ixvadex.cablevision.R.id as ResourceIds
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController

object LoginNavigateToMainSingleton : Function1<NavController, Unit>{
    override fun invoke(p1: NavController) {
        p1.navigate(ActionOnlyNavDirections(ResourceIds.action_loginFragment_to_mainActivity))
    }
}
