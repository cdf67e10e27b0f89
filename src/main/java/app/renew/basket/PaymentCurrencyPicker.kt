package app.renew.basket

import android.widget.ArrayAdapter
import android.content.Intent
import app.api.response.CurrencyDTO
import com.ixvadex.cablevision.features.renew.SelectScooterLocationActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.cablevision.R

class PaymentCurrencyPicker(private val fragment: SelectPaymentMethodFragment) : (List<Any>) -> Unit {
    override fun invoke(currencies: List<Any>) {
        // Returns without a dialog when the fragment is detached.
        val context = fragment.activity ?: return
        val adapter = ArrayAdapter(context, R.layout.support_simple_spinner_dropdown_item, currencies)
        val dialog = MaterialAlertDialogBuilder(context)
        dialog.setTitle(R.string.choose_the_currency)
        dialog.setAdapter(adapter) { _, which ->
            val currency = currencies[which] as CurrencyDTO
            val viewModel = fragment.viewModel
            // Payment method 13 (cash collection) continues with choosing a scooter location; the
            // result comes back to the fragment under request code 1249.
            if (viewModel.selectedAccountId == 13L) {
                val intent = Intent(fragment.activity, SelectScooterLocationActivity::class.java)
                intent.putExtra("basket_id", viewModel.basketId.toLong())
                intent.putExtra("currency_code", currency.currencyCode)
                intent.putExtra("payment_method_id", viewModel.selectedAccountId)
                fragment.startActivityForResult(intent, 1249)
            } else {
                viewModel.selectCurrency(currency)
            }
        }
        dialog.show()
    }
}
