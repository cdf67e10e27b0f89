/*
 * Reacts to a spinner pick by passing the picked entry's listCity to the fragment's
 * populateCities, with the same selectedId from construction every time.
 */
package app.authentication.flow

import com.ixvadex.cablevision.features.authentication.RegisterProfileVerificationFragment
import com.ixvadex.cablevision.ui.spinner.MaterialSpinner
import app.api.response.CazaDTO
import app.spinner.SpinnerSelectionListener

internal class CityItemSelectedListener(
    private val fragment: RegisterProfileVerificationFragment,
    private val selectedId: Long?,
    private val items: List<CazaDTO>
) : SpinnerSelectionListener {
    override fun onItemSelected(parent: MaterialSpinner, position: Int) {
        // items must follow the spinner's entry order; an out-of-range position throws.
        val caza = items[position]
        with(fragment) { populateCities(selectedId, caza.listCity) }
    }

    override fun onDropdownOpened(parent: MaterialSpinner) {}
}
