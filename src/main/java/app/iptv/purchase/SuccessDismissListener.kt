package app.iptv.purchase

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.route

/**
 * Closing an IPTV purchase's success dialog leaves the purchase screen, when it is still the current
 * destination ([route]). The dismiss branches of the merged `DialogDismissListener` (kind 1) and
 * `app.home.DismissDispatcher` (kind 2) that the two purchase screens name.
 */
class SuccessDismissListener(private val fragment: Fragment, private val route: String) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        val navController = fragment.findNavController()
        if (navController.currentDestination?.route == route) {
            navController.popBackStack()
        }
    }
}
