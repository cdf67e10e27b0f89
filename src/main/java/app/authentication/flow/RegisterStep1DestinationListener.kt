package app.authentication.flow

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.authentication.RegisterStep1Fragment

/** Hides the action bar again whenever step 1 is shown, as the step has its own toolbar. */
class RegisterStep1DestinationListener(private val fragment: RegisterStep1Fragment) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        if (destination.id == R.id.registerStep1Fragment) {
            fragment.appCompatDelegate?.hide()
        }
    }
}
