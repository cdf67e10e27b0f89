/*
 * Spinner listener for district picks. Each selection refills the profile fragment's city choices
 * from that district's cities, with no city preselected.
 */
package account

import app.api.response.CazaDTO
import app.spinner.SpinnerSelectionListener
import com.ixvadex.cablevision.ui.spinner.MaterialSpinner

class DistrictSelectionListener(private val districts : List<CazaDTO>,private val fragment: MyProfileFragment) : SpinnerSelectionListener {
    override fun onItemSelected(parent: MaterialSpinner, position: Int) {
        // Null city entries are dropped. Position indexes the district list given at construction,
        // so that list must match the spinner's items.
        fragment.populateCities(null, districts[position].listCity.filterNotNull())
    }

    override fun onDropdownOpened(parent: MaterialSpinner) {

    }
}
