/*
 * The same currency dialog as CurrencyPickerDialog, for the payment method screen. It lists the
 * currencies by toString and sends a tapped row to DialogOptionClickListener with 3 and this
 * fragment.
 */
package app.renew.basket

import android.widget.ArrayAdapter
import app.iptv.purchase.DialogOptionClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.cablevision.R

class PaymentCurrencyPicker(private val fragment: SelectPaymentMethodFragment) : (List<Any>) -> Unit {
    override fun invoke(currencies: List<Any>) {
        // No dialog is shown while the fragment is detached.
        val context = fragment.activity ?: return
        val adapter = ArrayAdapter(context, R.layout.support_simple_spinner_dropdown_item, currencies)
        val dialog = MaterialAlertDialogBuilder(context)
        dialog.setTitle(R.string.choose_the_currency)
        dialog.setAdapter(adapter, DialogOptionClickListener(3, currencies, fragment))
        dialog.show()
    }
}
