/*
 * A zero-argument callback. When invoked, it looks up the NavController of nav_host_main and
 * navigates to myAccountFragment.
 */
package app.home

import androidx.navigation.findNavController
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.home.MainActivity
import kotlin.jvm.internal.Lambda

/**
 * Navigates to the My Account destination.
 */
class MyAccountNavigator(val activity: MainActivity) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        activity.findNavController(R.id.nav_host_main).navigate(R.id.myAccountFragment)
    }
}
