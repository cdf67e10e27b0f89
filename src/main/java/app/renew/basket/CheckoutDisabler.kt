/*
 * Function object that stops the checkout button from taking clicks; the fragment's view must
 * exist, since requireView throws otherwise.
 */
package app.renew.basket

import com.google.android.material.button.MaterialButton
import com.ixvadex.cablevision.R

class CheckoutDisabler(private val fragment: AutoRenewalFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.requireView().findViewById<MaterialButton>(R.id.checkoutButton).isClickable = false
        return
    }
}
