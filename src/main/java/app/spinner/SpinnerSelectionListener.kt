/*
 * Callbacks reporting the selected position or an opened dropdown, each with the MaterialSpinner
 * involved.
 */
package app.spinner

import com.ixvadex.cablevision.ui.spinner.MaterialSpinner

interface SpinnerSelectionListener {
    fun onItemSelected(spinner: MaterialSpinner, position: Int)
    fun onDropdownOpened(spinner: MaterialSpinner)
}
