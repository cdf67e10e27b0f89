/*
 * Rebuilds the basket list from each basket-info response: it swaps in a fresh BasketAdapter,
 * stores it on the fragment and enables checkout only when orders exist.
 */
package app.renew.basket

import androidx.recyclerview.widget.RecyclerView
import app.api.response.GetBasketInfoResponse
import com.google.android.material.button.MaterialButton
import com.ixvadex.cablevision.R

internal class BasketStateObserver(private val fragment: RenewBasketFragment) :
    Function1<GetBasketInfoResponse, Unit> {
    override fun invoke(response: GetBasketInfoResponse) {
        // A null order list counts as empty, so checkout is disabled.
        val orders = response.ordersList ?: emptyList()
        fragment.basketAdapter = BasketAdapter(
            orders,
            BasketDeleteDialog(fragment)
        )
        fragment.requireView().findViewById<MaterialButton>(R.id.checkoutButton).isEnabled =
            orders.isNotEmpty()
        fragment.requireView().findViewById<RecyclerView>(R.id.basketOrdersRV).adapter =
            fragment.basketAdapter
    }
}
