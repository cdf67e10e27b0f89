/*
 * Reacts to a district pick in the verification form by passing that district's cities to the
 * fragment's populateCities, along with the customer's city id given at construction.
 */
package app.home

import com.ixvadex.cablevision.features.home.ExistingAccountVerificationFragment
import com.ixvadex.cablevision.ui.spinner.MaterialSpinner
import app.api.response.CazaDTO
import app.spinner.SpinnerSelectionListener

class DistrictSelectionListener(
    val fragment: ExistingAccountVerificationFragment,
    val customerCityId: Long?,
    val districts: List<CazaDTO>,
) : SpinnerSelectionListener {

    override fun onItemSelected(parent: MaterialSpinner, position: Int) {
        // position indexes districts directly, so this list must be in the same order as the
        // district spinner's items.
        val selectedDistrict = districts[position]
        // Null city entries are dropped before the list is handed over.
        fragment.populateCities(customerCityId, selectedDistrict.listCity.filterNotNull())
    }

    override fun onDropdownOpened(parent: MaterialSpinner) {}
}
