/*
 * Callback that hands the login destination id and LoginNavigateToMainSingleton to runIfFrom, then
 * finishes the hosting activity, if any, whatever runIfFrom did.
 */
package app.authentication.flow

import androidx.navigation.fragment.NavHostFragment as Navigation
import app.navigation.runIfFrom
import com.ixvadex.cablevision.R.id as ResourceIds
import com.ixvadex.cablevision.features.authentication.LoginFragment

class LoginNavigateToMainLambda(val f: LoginFragment): Function1<Unit, Unit> {

    override fun invoke(p1: Unit) {
        Navigation.findNavController(f).runIfFrom(
                ResourceIds.loginFragment,
                LoginNavigateToMainSingleton
        )
        f.activity?.finish()
    }
}
