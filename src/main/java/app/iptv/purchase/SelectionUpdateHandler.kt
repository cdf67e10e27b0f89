/*
 * Saves the response's basket id to the view model and the session, then hands setSelectedNumber
 * the value read back from the session.
 */
package app.iptv.purchase

import app.api.response.AccountNewIptvResponse
import com.ixvadex.cablevision.features.iptv.BuyLinkedIPTVAccountFragment

class SelectionUpdateHandler(
    private val fragment: BuyLinkedIPTVAccountFragment
) : (AccountNewIptvResponse) -> Unit {

    override fun invoke(response: AccountNewIptvResponse) {
        fragment.linkedAccountViewModel.location = response.basketId
        fragment.session.setBasketId(response.basketId)
        fragment.setSelectedNumber(fragment.session.getBasketId())
    }
}
