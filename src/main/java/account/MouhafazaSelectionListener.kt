/*
 * Spinner listener for region picks. Each pick refills the district choices from that region's
 * districts in the fragment's districts list, with none preselected.
 */
package account

import com.ixvadex.cablevision.ui.spinner.MaterialSpinner
import app.spinner.SpinnerSelectionListener

class MouhafazaSelectionListener(private val fragment: MyProfileFragment) : SpinnerSelectionListener {
    override fun onItemSelected(parent: MaterialSpinner, position: Int) {
        fragment.populateDistricts(null, fragment.districts[position].listCaza)
    }

    override fun onDropdownOpened(parent: MaterialSpinner) {

    }
}
