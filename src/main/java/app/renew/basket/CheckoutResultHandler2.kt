/*
 * Re-enables the checkout button, then hands the checkout response, which may be null, to
 * RenewPackagesFragment.bindState; it is a callback that takes that response.
 */
package app.renew.basket

import com.google.android.material.button.MaterialButton
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.renew.RenewPackagesFragment
import app.api.response.AccountPackagesResponse

class CheckoutResultHandler2(private val fragment: RenewPackagesFragment):(AccountPackagesResponse?)->Unit {
    override fun invoke(data: AccountPackagesResponse?) {
        (fragment.findCachedViewById(R.id.checkoutButton) as MaterialButton).isClickable = true
        RenewPackagesFragment.bindState(fragment, data)
    }
}
