/*
 * Makes the checkout button clickable again, reversing DisableCheckoutAction; the cast throws if
 * the view is missing or is not a MaterialButton.
 */
package app.renew.basket

import com.google.android.material.button.MaterialButton
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.renew.RenewPackagesFragment

class EnableCheckoutAction(private val fragment: RenewPackagesFragment):()->Unit {
    override fun invoke() {
        (fragment.findCachedViewById(R.id.checkoutButton) as MaterialButton).isClickable = true
    }
}
