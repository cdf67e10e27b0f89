/*
 * Handles a new-account response by storing its basket id on the account view model and in the
 * session, then selecting the basket read back from the session.
 */
package app.iptv.purchase

import com.ixvadex.cablevision.features.iptv.BuyNewIPTVAccountFragment
import app.api.response.AccountNewIptvResponse

internal class IptvPackageSelectionHandler(private val fragment: BuyNewIPTVAccountFragment) : (AccountNewIptvResponse) -> Unit {
    override fun invoke(data: AccountNewIptvResponse) {
        fragment.accountViewModel.location = data.basketId
        fragment.session.setBasketId(data.basketId)
        fragment.selectBasket(fragment.session.getBasketId())
    }
}
