/*
 * Counterpart of CheckoutDisabler: it makes the checkout button clickable again without rebinding
 * any page data.
 */
package app.renew.basket

import com.google.android.material.button.MaterialButton
import com.ixvadex.cablevision.R

class CheckoutEnabler(private val fragment: AutoRenewalFragment) : (() -> Unit) {
    override fun invoke() {
        fragment.requireView().findViewById<MaterialButton>(R.id.checkoutButton).isClickable = true
        return
    }
}
