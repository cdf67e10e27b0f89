/*
 * On a caza choice, builds a DistributorsFilterInfo from the keys selected in both spinners and
 * asks the view model to load distributors.
 */
package distributors

import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.ui.spinner.MaterialSpinner
import app.data2.DistributorsFilterInfo
import app.data2.LocalizedText
import app.spinner.SpinnerSelectionListener

class CazaSelectionListener(val fragment: DistributorsListFragment) : SpinnerSelectionListener {

    override fun onItemSelected(parent: MaterialSpinner, i: Int) {
        fragment.viewModel.run {
            // A selection that is absent or not a LocalizedText gives a null key. The filter is
            // set before loading starts.
            filter = DistributorsFilterInfo(((fragment.findCachedViewById(R.id.areasSpinner) as MaterialSpinner).selectedItem as? LocalizedText)?.key,
                    ((fragment.findCachedViewById(R.id.cazasSpinner) as MaterialSpinner).selectedItem as? LocalizedText)?.key
            )
        }
        fragment.viewModel.loadDistributors()
    }

    override fun onDropdownOpened(parent: MaterialSpinner) = Unit
}
