/*
 * Leaves registration for the main screen by navigating with the profile-verification-to-main
 * action and then finishing the hosting activity; when the fragment is detached, activity is null
 * and only the navigation happens.
 */
package app.authentication.flow

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.authentication.RegisterProfileVerificationFragment

class FinishActivityAction(private val fragment: RegisterProfileVerificationFragment) : (NavController) -> Unit {
    override fun invoke(nav: NavController) {
        nav.navigate(ActionOnlyNavDirections(R.id.action_registerProfileVerificationFragment_to_mainActivity2))
        fragment.activity?.finish()
    }
}
