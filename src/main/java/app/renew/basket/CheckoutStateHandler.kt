/*
 * Removes the order with the emitted id from the basket list and updates the checkout button to
 * match.
 */
package app.renew.basket

import com.google.android.material.button.MaterialButton
import com.ixvadex.cablevision.R

internal class CheckoutStateHandler(private val f: RenewBasketFragment) : (Long) -> Unit {
    /**
     * run executes even when basketAdapter is null, and the button is then disabled.
     */
    override fun invoke(orderId: Long) = f.basketAdapter?.removeItem(orderId).run {
        f.requireView().findViewById<MaterialButton>(R.id.checkoutButton).isEnabled =
            f.basketAdapter?.items?.isNotEmpty() == true
    }
}
