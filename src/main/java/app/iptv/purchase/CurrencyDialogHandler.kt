package app.iptv.purchase

import android.content.Intent
import android.widget.ArrayAdapter
import app.api.response.CurrencyDTO
import com.ixvadex.cablevision.features.renew.SelectScooterLocationActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.cablevision.R

class CurrencyDialogHandler(
    val owner: IptvCheckoutFragment
) : (List<*>) -> Unit {

    override fun invoke(list: List<*>) {
        // When the fragment has no activity, no dialog is shown.
        val activityVal = owner.activity ?: return
        val adapterVal = ArrayAdapter(
            activityVal,
            R.layout.support_simple_spinner_dropdown_item,
            list
        )
        val builderVal = MaterialAlertDialogBuilder(activityVal, 0)
        builderVal.setTitle(R.string.choose_the_currency)
        // The same list backs both the adapter rows and the click listener, so tapping position i
        // refers to list[i].
        builderVal.setAdapter(adapterVal) { _, which ->
            val currency = list[which] as CurrencyDTO
            val viewModel = owner.checkoutViewModel
            // Payment method 13 continues with choosing a scooter location; the result comes back
            // to the fragment under request code 1249.
            if (viewModel.selectedAccountId == 13L) {
                val intent = Intent(activityVal, SelectScooterLocationActivity::class.java)
                intent.putExtra("basket_id", viewModel.basketId.toLong())
                intent.putExtra("currency_code", currency.currencyCode)
                intent.putExtra("payment_method_id", viewModel.selectedAccountId)
                owner.startActivityForResult(intent, 1249)
            } else {
                viewModel.selectCurrency(currency)
            }
        }
        builderVal.show()
    }
}
