package app.authentication.flow

import app.pkg.BuildFlags
import app.navigation.Navigation
import com.ixvadex.cablevision.R.id as ResourceIds
import com.ixvadex.cablevision.features.authentication.LoginFragment

class LoginNavigateToMainLambda(val f: LoginFragment): Function1<Unit, Unit> {

    override fun invoke(p1: Unit) {
        // Navigation to main runs only from the login destination.
        BuildFlags.runIfFrom(
                Navigation.findNavController(f),
                ResourceIds.loginFragment,
                LoginNavigateToMainSingleton
        )
        // Runs even when navigation was skipped; a detached fragment has no activity.
        f.activity?.finish()
    }
}
