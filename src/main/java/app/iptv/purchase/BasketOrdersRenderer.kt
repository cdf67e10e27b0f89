/*
 * Renders each basket response: a null order list counts as empty, a fresh adapter replaces the
 * old one on every call, and checkout is enabled only when orders exist.
 */
package app.iptv.purchase

import app.api.response.GetBasketInfoResponse
import app.renew.basket.BasketAdapter
import kotlinx.android.synthetic.main.fragment_iptv_basket.*

class BasketOrdersRenderer(
    private val fragment: IptvBasketFragment
) : (GetBasketInfoResponse) -> Unit {

    override fun invoke(response: GetBasketInfoResponse) {
        with(fragment) {
        val items = response.ordersList.orEmpty()
        basketAdapter = BasketAdapter(items, BasketItemDeleteListener(fragment))
        checkoutButton.isEnabled = items.isNotEmpty()
        basketOrdersRV.adapter = basketAdapter
        }
    }
}
