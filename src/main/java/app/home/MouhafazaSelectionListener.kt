/*
 * Handles a mouhafaza pick in the verification form by handing that mouhafaza's cazas to
 * populateDistricts.
 */
package app.home

import app.spinner.SpinnerSelectionListener
import com.ixvadex.cablevision.features.home.ExistingAccountVerificationFragment
import com.ixvadex.cablevision.ui.spinner.MaterialSpinner

class MouhafazaSelectionListener(val fragment: ExistingAccountVerificationFragment)
    : SpinnerSelectionListener {

    override fun onItemSelected(parent: MaterialSpinner, position: Int) {
        // This relies on fragment.options already being set and in spinner order, as
        // ExistingAccountDataHandler arranges.
        val selectedMouhafaza = fragment.options[position]
        // Null is passed as the city id here, while the pre-fill path passes the customer's city
        // id.
        fragment.populateDistricts(null, selectedMouhafaza.listCaza)
    }

    override fun onDropdownOpened(parent: MaterialSpinner) {}
}
