/*
 * Shows a yes/no dialog when an order's delete is requested; only the yes button acts, through
 * DialogOptionClickListener kind 0 with the fragment and that order.
 */
package app.iptv.purchase

import app.api.response.BasketOrderDto
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.cablevision.R

/**
 * Asks for confirmation before an order is deleted from the IPTV basket.
 */
class BasketItemDeleteListener(private val fragment: IptvBasketFragment) : (BasketOrderDto) -> Unit {
    override fun invoke(order: BasketOrderDto) {
        // A fragment no longer attached to an activity shows nothing.
        val context = fragment.activity ?: return
        MaterialAlertDialogBuilder(context)
            .setMessage(R.string.basket_delete_order_confirmation_message)
            .setPositiveButton(R.string.yes, DialogOptionClickListener(0, fragment, order))
            .setNegativeButton(R.string.no, null)
            .show()
    }
}
