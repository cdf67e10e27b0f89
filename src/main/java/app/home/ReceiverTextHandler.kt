/*
 * Dials the received text through IntentLauncher, skipping null or empty text; any exception from
 * the launch is printed, not rethrown.
 */
package app.home

import util.IntentLauncher
import com.ixvadex.cablevision.features.home.HomeFragment

class ReceiverTextHandler(
    private val homeFragment: HomeFragment
) : (String?) -> Unit {

    override fun invoke(text: String?) {
        if (!text.isNullOrEmpty()) {
            try {
                IntentLauncher.dial(homeFragment, text)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
