/*
 * Callback for a loaded renewals page: it makes the checkout button clickable again, then hands
 * the page to the companion bindState to redraw the screen.
 */
package app.renew.basket

import com.google.android.material.button.MaterialButton
import app.api.response.RenewalsPage
import app.renew.basket.AutoRenewalFragment.Companion.bindState
import com.ixvadex.cablevision.R

class CheckoutEnabledHandler(private val fragment: AutoRenewalFragment) : (RenewalsPage) -> Unit {
    override fun invoke(page: RenewalsPage) {
        // The view must still exist here; requireView throws once onDestroyView has run.
        fragment.requireView().findViewById<MaterialButton>(R.id.checkoutButton).isClickable = true
        bindState(fragment, page)
        return
    }
}
