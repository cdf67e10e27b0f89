/*
 * Shows a currency picker dialog for a given list, one dropdown row per item, and hands taps to a
 * DialogClickListener built with kind 0, the list and the owning fragment.
 */
package app.iptv.purchase

import android.widget.ArrayAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.cablevision.R

class CurrencyDialogHandler(
    val owner: IptvCheckoutFragment
) : (List<*>) -> Unit {

    override fun invoke(list: List<*>) {
        // Nothing is shown once the fragment has no activity.
        val activityVal = owner.activity ?: return
        val adapterVal = ArrayAdapter(
            activityVal,
            R.layout.support_simple_spinner_dropdown_item,
            list
        )
        val builderVal = MaterialAlertDialogBuilder(activityVal, 0)
        builderVal.setTitle(R.string.choose_the_currency)
        builderVal.setAdapter(adapterVal, DialogClickListener(0, list, owner))
        builderVal.show()
    }
}
