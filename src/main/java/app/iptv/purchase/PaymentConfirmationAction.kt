/*
 * Asks the user to confirm the chosen payment method in a dialog. Yes hands the method to
 * DialogClickHandler with code 2 and the checkout fragment, and No just closes the dialog.
 */
package app.iptv.purchase

import account.DialogClickHandler
import app.api.response.PaymentMethodDTO
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.cablevision.R

class PaymentConfirmationAction(private val checkoutFragment: IptvCheckoutFragment) : (PaymentMethodDTO) -> Unit {

    override fun invoke(paymentMethod: PaymentMethodDTO) {
        // Nothing is shown while the fragment has no activity.
        checkoutFragment.activity?.let {
            MaterialAlertDialogBuilder(it)
                .setMessage(checkoutFragment.getString(R.string.payment_selection_confirmation_iptv))
                .setPositiveButton(
                    R.string.yes,
                    DialogClickHandler(2, checkoutFragment, paymentMethod)
                )
                .setNegativeButton(R.string.no, null)
                .show()
        }
    }
}
