/*
 * Opens a URL through IntentLauncher for the given fragment. When no installed app can handle it,
 * it shows a snackbar on the same fragment instead of letting the exception escape.
 */
package app.renew.basket

import android.content.ActivityNotFoundException
import com.ixvadex.cablevision.R
import util.IntentLauncher

class BrowserLauncher(private val fragment: app.di.BaseFragment) : (String) -> Unit {
    override fun invoke(url: String) {
        try {
            IntentLauncher.openUrl(fragment, url)
        } catch (e: ActivityNotFoundException) {
            val message = fragment.getString(R.string.browser_not_found)
            fragment.showSnackbar(message)
        }
    }
}
