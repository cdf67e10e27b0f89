/*
 * Asks the user to confirm a payment method before it is applied.
 */
package app.renew.basket

import app.api.response.PaymentMethodDTO
import app.iptv.purchase.DialogClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.cablevision.R
import kotlin.jvm.internal.Lambda

/** Asks the user to confirm the chosen payment method. */
class PaymentConfirmHandler(
    val fragment: SelectPaymentMethodFragment
) : Lambda<Unit>(1), (PaymentMethodDTO) -> Unit {
    override fun invoke(method: PaymentMethodDTO) {
        fragment.activity?.let {
            MaterialAlertDialogBuilder(it).apply {
                setMessage(fragment.getString(R.string.payment_selection_confirmation))
                // Only "yes" acts. It hands the method to DialogClickListener with code 2 and the
                // fragment.
                setPositiveButton(R.string.yes, DialogClickListener(2, fragment, method))
                // "No" has a null listener, so it just closes the dialog. No dialog appears if the
                // fragment is detached.
                setNegativeButton(R.string.no, null)
                show()
            }
        }
    }
}
