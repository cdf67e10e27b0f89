/*
 * Routes a login result to the next screen. A null value does nothing; otherwise the Int in the
 * pair picks the path. Code 0 goes to verification with the mobile number, 1 opens registration
 * with that number as its step-one argument, 2 goes to the main activity, and any other code is
 * ignored. Each navigation first checks the controller's current destination, so a result
 * delivered after leaving the login screen does not try to navigate along a login action from the
 * wrong screen.
 */
package app.authentication.flow

import app.settings.ValueHolder
import androidx.navigation.fragment.NavHostFragment as Navigation
import com.ixvadex.cablevision.R.id as ResourceIds
import com.ixvadex.cablevision.features.authentication.LoginFragment
import androidx.navigation.ActionOnlyNavDirections

class LoginResultLambda(val f: LoginFragment): Function1<ValueHolder<Pair<String, Int>?>, Unit> {
    override fun invoke(result: ValueHolder<Pair<String, Int>?>) {
        result.value?.also {
            // Each branch navigates only while the login screen is the current destination.
            when(it.second) {
                0 -> {
                    val navController = Navigation.findNavController(f)
                    val destination = navController.currentDestination
                    if (destination != null && destination.id == ResourceIds.loginFragment) {
                        navController.navigate(ActionLoginFragmentToVerificationFragment(it.first))
                    }
                }
                1 -> {
                    val navController = Navigation.findNavController(f)
                    val destination = navController.currentDestination
                    if (destination != null && destination.id == ResourceIds.loginFragment) {
                        // Uses the raw action id with an explicit argument Bundle and no
                        // navigation options or extras.
                        navController.navigate(
                                ResourceIds.action_loginFragment_to_nav_register,
                                RegisterStep1FragmentArgs(it.first).toBundle(),
                                null,
                                null
                        )
                    }
                }
                2 -> {
                    val navController = Navigation.findNavController(f)
                    val destination = navController.currentDestination
                    if (destination != null && destination.id == ResourceIds.loginFragment) {
                        navController.navigate(ActionOnlyNavDirections(ResourceIds.action_loginFragment_to_mainActivity))
                    }
                    // Sits outside the destination check, so the hosting activity still closes
                    // whenever code 2 arrives.
                    f.activity?.finish()
                }
            }
        }
    }
}
