package renewal

import com.ixvadex.cablevision.features.renew.RenewPackagesFragment

/** The selected renewal is in a basket, whose id the use case saved in the session: the basket opens. */
class CheckoutEventHandler(private val fragment: RenewPackagesFragment) : (String) -> Unit {
    override fun invoke(basketId: String) = fragment.openBasket()
}
