/*
 * Handles a choice on the first-level spinner by taking the entry at that position from the
 * fragment's items and loading its listCaza into the district spinner. It also installs a
 * CitySpinnerListener over the same list, so district positions map to the right cities. The
 * district spinner is then shown if hidden, or reset to its first entry.
 */
package app.authentication.flow

import android.view.View
import android.widget.ArrayAdapter
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.R.id as ResourceIds
import com.ixvadex.cablevision.features.authentication.RegisterStep2Fragment
import com.ixvadex.cablevision.ui.spinner.MaterialSpinner
import app.spinner.SpinnerSelectionListener

class DistrictSpinnerListener(val f: RegisterStep2Fragment): SpinnerSelectionListener {

    override fun onDropdownOpened(parent: MaterialSpinner) {}

    override fun onItemSelected(parent: MaterialSpinner, position: Int) {
        val caza = f.items[position]

        (f.findCachedViewById(ResourceIds.districtSpinner) as MaterialSpinner)
            .apply {
                adapter = ArrayAdapter(
                        f.requireContext(),
                        R.layout.support_simple_spinner_dropdown_item,
                        caza.listCaza
                ).apply {
                    setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)
                }

                // Replaced on every selection, so the city listener always indexes the district
                // list that was just loaded.
                setOnItemSelectedListener(CitySpinnerListener(f, caza.listCaza))
            }

        if ((f.findCachedViewById(ResourceIds.districtSpinner) as MaterialSpinner).visibility != View.VISIBLE) {
            (f.findCachedViewById(ResourceIds.districtSpinner) as MaterialSpinner).visibility = View.VISIBLE
        } else {
            (f.findCachedViewById(ResourceIds.districtSpinner) as MaterialSpinner).setSelection(0)
        }
    }
}
