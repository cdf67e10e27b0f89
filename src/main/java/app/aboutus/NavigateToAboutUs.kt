package app.aboutus

import androidx.navigation.fragment.NavHostFragment
import app.pkg.BuildFlags.runIfFrom
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.aboutus.AboutUsFragment

/**
 * Opens the contact us screen if the about us screen is the current destination.
 */
internal class NavigateToAboutUs(private val fragment: AboutUsFragment) : () -> Unit {

    override fun invoke() {
        // When contact us is already the current destination, the aboutUsFragment check fails, so
        // a repeated tap does not navigate again.
        runIfFrom(
            NavHostFragment.findNavController(fragment),
            R.id.aboutUsFragment,
            ContactUsNavigation
        )

    }

}
