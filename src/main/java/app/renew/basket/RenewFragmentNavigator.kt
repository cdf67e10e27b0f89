/*
 * Finds the NavController hosting the online-renewal fragment and passes InboxNavigator to
 * runIfFrom with the renewOnlineFragment destination id.
 */
package app.renew.basket

import androidx.navigation.fragment.NavHostFragment
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.renew.RenewOnlineFragment
import app.navigation.runIfFrom

class RenewFragmentNavigator(private val fragment: RenewOnlineFragment) : Function0<Unit> {
    override fun invoke() {
        val navController = NavHostFragment.findNavController(fragment)
        navController.runIfFrom(R.id.renewOnlineFragment, InboxNavigator)
        return
    }
}
