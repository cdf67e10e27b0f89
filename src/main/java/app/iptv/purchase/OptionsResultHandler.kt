/*
 * Forwards a checkout response to the owning fragment's showCheckoutResult.
 */
package app.iptv.purchase

import app.api.response.CheckoutResponse

class OptionsResultHandler(
    val owner: IptvCheckoutFragment
) : (CheckoutResponse) -> Unit {

    override fun invoke(response: CheckoutResponse) {
        owner.showCheckoutResult(response)
    }
}
