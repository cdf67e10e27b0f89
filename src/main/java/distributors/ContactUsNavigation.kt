package distributors

import androidx.navigation.NavController
import com.ixvadex.cablevision.R

/**
 * Navigates the given controller to the contact-us destination with no arguments or options.
 */
object ContactUsNavigation : (NavController) -> Unit {
    override fun invoke(n: NavController) {
        n.navigate(R.id.contactUsFragment, null, null, null)
    }
}
