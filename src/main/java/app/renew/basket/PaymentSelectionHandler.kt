/*
 * Passes a checkout result to showPaymentResult, which either opens the payment page or shows the
 * result message.
 */
package app.renew.basket

import app.api.response.CheckoutResponse

class PaymentSelectionHandler(private val fragment: SelectPaymentMethodFragment) : (CheckoutResponse) -> Unit {
    override fun invoke(response: CheckoutResponse) {
        fragment.showPaymentResult(response)
        return
    }
}
