/*
 * Reacts to a district being chosen by refilling the fragment's city spinner with that district's
 * cities. The cached citySpinner view is looked up on every access and given a new ArrayAdapter
 * over listCity. It is then shown if it was hidden, or reset to its first entry if it was already
 * visible.
 */
package app.authentication.flow

import android.view.View
import android.widget.ArrayAdapter
import app.api.response.CazaDTO
import app.spinner.SpinnerSelectionListener
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.R.id as ResourceIds
import com.ixvadex.cablevision.features.authentication.RegisterStep2Fragment
import com.ixvadex.cablevision.ui.spinner.MaterialSpinner

class CitySpinnerListener(val f: RegisterStep2Fragment, val districts: List<CazaDTO>): SpinnerSelectionListener {
    override fun onDropdownOpened(parent: MaterialSpinner) {}

    /**
     * position must be a valid index into districts, the list this listener was built with.
     */
    override fun onItemSelected(parent: MaterialSpinner, position: Int) {
        val cities = districts[position].listCity
        (f.findCachedViewById(ResourceIds.citySpinner) as MaterialSpinner)
            .apply {
                adapter = ArrayAdapter(f.requireContext(),
                       R.layout.support_simple_spinner_dropdown_item,
                       cities
                ).apply {
                    setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)
                }
            }

        if ((f.findCachedViewById(ResourceIds.citySpinner) as MaterialSpinner).visibility != View.VISIBLE) {
            (f.findCachedViewById(ResourceIds.citySpinner) as MaterialSpinner).visibility = View.VISIBLE
        } else {
            (f.findCachedViewById(ResourceIds.citySpinner) as MaterialSpinner).setSelection(0)
        }
    }
}
