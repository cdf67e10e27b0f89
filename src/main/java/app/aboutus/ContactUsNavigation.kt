package app.aboutus

import androidx.navigation.NavController
import com.ixvadex.cablevision.R

/**
 * Navigates to the contact us screen.
 */
val ContactUsNavigation: (NavController) -> Unit = {
    it.navigate(R.id.contactUsFragment)
}
