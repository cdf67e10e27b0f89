/*
 * Passes each renewals page to bindState and leaves the checkout button alone, unlike
 * CheckoutEnabledHandler.
 */
package app.renew.basket

import app.api.response.RenewalsPage
import app.renew.basket.AutoRenewalFragment.Companion.bindState

class PaymentStatusHandler(private val fragment: AutoRenewalFragment) : (RenewalsPage) -> Unit {
    override fun invoke(page: RenewalsPage) {
        bindState(fragment, page)
        return
    }
}
