/*
 * Sends the user from verification into the registration graph, passing fragment.loginData as the
 * mobileNumber argument that RegisterStep1FragmentArgs.fromBundle requires.
 */
package app.authentication.flow

import androidx.navigation.NavController
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.authentication.VerificationFragment

class VerificationNavigateToRegister(
    private val fragment: VerificationFragment
) : Function1<NavController, Unit> {

    override fun invoke(navController: NavController) {
        navController.navigate(
            R.id.action_verificationFragment_to_nav_register,
            RegisterStep1FragmentArgs(fragment.loginData).toBundle()
        )
    }
}
