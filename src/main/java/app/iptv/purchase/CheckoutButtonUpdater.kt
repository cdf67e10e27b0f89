/*
 * Removes the item with the given id from the basket adapter, then enables checkout only while
 * items remain; with no adapter, checkout stays disabled.
 */
package app.iptv.purchase

import kotlinx.android.synthetic.main.fragment_iptv_basket.*

class CheckoutButtonUpdater(
    private val fragment: IptvBasketFragment
) : (Long) -> Unit {

    override fun invoke(itemId: Long) {
        with(fragment) {
            basketAdapter?.removeItem(itemId)
            checkoutButton.isEnabled = !basketAdapter?.items.isNullOrEmpty()
        }
    }
}
