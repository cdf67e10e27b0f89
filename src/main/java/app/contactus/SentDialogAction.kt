/*
 * Shows a thank-you alert with the platform OK label; tapping the button navigates up through
 * NavigateBackAction, and the Unit argument is ignored.
 */
package app.contactus

import com.ixvadex.cablevision.features.contactus.ContactUsFragment

class SentDialogAction(private val fragment: ContactUsFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        fragment.apply {
            showAlert(message = "Your inquiry has been sent. Thank you for contacting us.", buttonTitle = getString(android.R.string.ok), onClick = NavigateBackAction(this))
        }
    }
}
