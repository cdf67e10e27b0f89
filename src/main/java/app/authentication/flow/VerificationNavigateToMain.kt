/*
 * Navigates from verification to the main activity, then finishes the fragment's host activity.
 */
package app.authentication.flow

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.authentication.VerificationFragment

class VerificationNavigateToMain(
    private val fragment: VerificationFragment
) : Function1<NavController, Unit> {

    override fun invoke(navController: NavController) {
        navController.navigate(ActionOnlyNavDirections(R.id.action_verificationFragment_to_mainActivity))
        // activity is null when the fragment is not attached, and then nothing is finished.
        fragment.activity?.finish()
    }
}
