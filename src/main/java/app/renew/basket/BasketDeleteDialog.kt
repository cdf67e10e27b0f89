/*
 * Asks the user to confirm deleting one basket order. BasketStateObserver hands an instance to
 * each BasketAdapter it builds, and the yes button passes the fragment and the order to
 * DialogClickHandler.
 */
package app.renew.basket

import account.DialogClickHandler
import app.api.response.BasketOrderDto
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.cablevision.R

internal class BasketDeleteDialog(private val f: RenewBasketFragment) : (BasketOrderDto) -> Unit {
    override fun invoke(order: BasketOrderDto) {
        // No dialog is shown once the fragment is detached from its activity.
        val context = f.activity ?: return
        MaterialAlertDialogBuilder(context).apply {
            setMessage(f.getString(R.string.basket_delete_order_confirmation_message))
            setPositiveButton(
                R.string.yes,
                DialogClickHandler(5, f, order)
            )
            setNegativeButton(R.string.no, null)
            show()
        }
    }
}
