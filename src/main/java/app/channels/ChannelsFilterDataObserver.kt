/*
 * Fills the filter fragment's three spinners from the filter data, then sets their selections. If
 * the view model holds a channelFilter, each spinner selects the option whose id equals the saved
 * value. Otherwise all three spinners reset to the first option.
 */
package app.channels

import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.channels.ChannelsFilterFragment
import com.ixvadex.cablevision.ui.spinner.MaterialSpinner

class ChannelsFilterDataObserver(val fragment: ChannelsFilterFragment): (ChannelsFilterData) -> Unit {
    override fun invoke(data: ChannelsFilterData) {
        ChannelsFilterFragment.populateSpinners(fragment, data)
        val filter = fragment.filterViewModel.channelFilter
        // indexOfFirst gives -1 when no option id matches, and that -1 goes straight to
        // setSelection. A null saved value matches an option whose id is null.
        if (filter != null) {
            (fragment.findCachedViewById(R.id.packagesSpinner) as MaterialSpinner).setSelection(data.packages.indexOfFirst { it.id == filter.packageSelected })
            (fragment.findCachedViewById(R.id.categorySpinner) as MaterialSpinner).setSelection(data.categories.indexOfFirst { it.id == filter.category })
            (fragment.findCachedViewById(R.id.audioSpinner) as MaterialSpinner).setSelection(data.audioTypes.indexOfFirst { it.id == filter.audio })
            // Returning here stops the reset to index 0 below from overwriting the restored
            // selections.
            return
        }

        (fragment.findCachedViewById(R.id.packagesSpinner) as MaterialSpinner).setSelection(0)
        (fragment.findCachedViewById(R.id.categorySpinner) as MaterialSpinner).setSelection(0)
        (fragment.findCachedViewById(R.id.audioSpinner) as MaterialSpinner).setSelection(0)
    }
}
