/*
 * Passes the fragment's NavController, the home destination id and InboxNavigation to
 * BuildFlags.runIfFrom whenever it is invoked.
 */
package app.home

import androidx.navigation.fragment.findNavController
import app.pkg.BuildFlags
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.home.HomeFragment

class HomeNavigation(
    private val homeFragment: HomeFragment
) : () -> Unit {

    override fun invoke() {
        BuildFlags.runIfFrom(
            homeFragment.findNavController(),
            R.id.homeFragment,
            InboxNavigation
        )
    }
}
