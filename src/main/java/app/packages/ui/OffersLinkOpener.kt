/*
 * When invoked, reads the offers_link string resource and hands it, with the fragment, to
 * CodeWordDecoder.openUrl.
 */
package app.packages.ui

import util.IntentLauncher as CodeWordDecoder
import com.ixvadex.cablevision.R

internal class OffersLinkOpener(private val fragment: InstallPackagesFragment) : () -> Unit {
    override fun invoke() {
        fragment.getString(R.string.offers_link).run {
            CodeWordDecoder.openUrl(fragment, this)
        }
    }
}
