package flow

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.route
import com.ixvadex.cablevision.features.iptv.IPTVActivity

/**
 * Follows the destinations of an IPTV flow (kind 1, the only one named): the action bar shows each
 * screen's label, and the toolbar image shows on the basket only, as in the renewal flow.
 */
class FlowDestinationListener(private val kind: Int, private val activity: IPTVActivity) :
    NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        activity.supportActionBar?.title = destination.label
        activity.toolbarImageView()?.visibility = if (destination.route == "basket") View.VISIBLE else View.GONE
    }
}
