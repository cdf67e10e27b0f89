/*
 * Spinner listener for the top-level list: a pick looks up fragment.districts by position and
 * passes that entry's listCaza to populateDistricts with no preselected id.
 */
package app.authentication.flow

import com.ixvadex.cablevision.features.authentication.RegisterProfileVerificationFragment
import com.ixvadex.cablevision.ui.spinner.MaterialSpinner
import app.spinner.SpinnerSelectionListener

internal class MouhafazaSelectedListener(private val fragment: RegisterProfileVerificationFragment) : SpinnerSelectionListener {
    override fun onItemSelected(parent: MaterialSpinner, position: Int) {
        with(fragment) {
            // districts is read at pick time rather than captured, so it must be set before any
            // pick arrives.
            val mouhafaza = districts[position]
            populateDistricts(null, mouhafaza.listCaza)
        }
    }

    override fun onDropdownOpened(parent: MaterialSpinner) {
    }
}
