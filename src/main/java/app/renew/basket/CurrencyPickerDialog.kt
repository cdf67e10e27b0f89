/*
 * Shows a titled dialog that lists the given currencies, one row per item's toString. A tapped row
 * goes to DialogOptionClickListener with the list and the renewal fragment.
 */
package app.renew.basket

import android.widget.ArrayAdapter
import app.iptv.purchase.DialogOptionClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.cablevision.R

class CurrencyPickerDialog(private val fragment: AutoRenewalFragment) : (List<Any>) -> Unit {
    override fun invoke(currencies: List<Any>) {
        // If the fragment is detached, there is no activity context, so no dialog is shown.
        val context = fragment.activity ?: return
        val adapter = ArrayAdapter(context, R.layout.support_simple_spinner_dropdown_item, currencies)
        val dialog = MaterialAlertDialogBuilder(context)
        dialog.setTitle(R.string.choose_the_currency)
        dialog.setAdapter(adapter, DialogOptionClickListener(2, currencies, fragment))
        dialog.show()
        return
    }
}
