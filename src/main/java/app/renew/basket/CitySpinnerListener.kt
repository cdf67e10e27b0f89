/*
 * Responds to a pick in a spinner of CazaDTO entries by loading that entry's listCity into the
 * activity's citiesSpinner. The second spinner then offers the cities of the chosen entry. Nothing
 * happens when the dropdown opens.
 */
package app.renew.basket

import android.widget.ArrayAdapter
import app.api.response.CazaDTO
import app.spinner.SpinnerSelectionListener
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.renew.SelectScooterLocationActivity
import com.ixvadex.cablevision.ui.spinner.MaterialSpinner

class CitySpinnerListener(
    private val activity: SelectScooterLocationActivity,
    private val cities: List<CazaDTO>
):SpinnerSelectionListener {
    override fun onItemSelected(parent: MaterialSpinner, position: Int) {
        // position indexes cities directly, so the spinner must list its entries in the same order
        // as cities.
        val areas = cities[position].listCity
        (activity.findCachedViewById(R.id.citiesSpinner) as MaterialSpinner).setSelection(-1)
        (activity.findCachedViewById(R.id.citiesSpinner) as MaterialSpinner).setAdapter(
            ArrayAdapter(
                activity,
                R.layout.support_simple_spinner_dropdown_item,
                areas
            )
        )
    }

    override fun onDropdownOpened(parent: MaterialSpinner) {

    }
}
