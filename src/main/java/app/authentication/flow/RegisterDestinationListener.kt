package app.authentication.flow

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.di.BaseFragment

/** Hides the action bar again whenever a registration step is shown, as the steps have their own toolbar. */
class RegisterDestinationListener(private val destinationId: Int, private val fragment: BaseFragment) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        if (destination.id == destinationId) {
            fragment.appCompatDelegate?.hide()
        }
    }
}
