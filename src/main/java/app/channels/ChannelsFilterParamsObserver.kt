/*
 * Does the same spinner filling as the channel filter observer, but restores the selections from
 * the view model's streamingChannelFilter. Each spinner picks the option whose id equals the saved
 * value. With no saved params, all three spinners fall back to their first option.
 */
package app.channels

import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.channels.ChannelsFilterFragment
import com.ixvadex.cablevision.ui.spinner.MaterialSpinner

class ChannelsFilterParamsObserver(val fragment: ChannelsFilterFragment): (ChannelsFilterData) -> Unit {
    override fun invoke(data: ChannelsFilterData) {
        ChannelsFilterFragment.populateSpinners(fragment, data)
        val params = fragment.filterViewModel.streamingChannelFilter
        // A saved value with no matching option id gives index -1. A null value selects the first
        // option whose id is null.
        if (params != null) {
            (fragment.findCachedViewById(R.id.packagesSpinner) as MaterialSpinner).setSelection(data.packages.indexOfFirst { it.id == params.packageSelected })
            (fragment.findCachedViewById(R.id.categorySpinner) as MaterialSpinner).setSelection(data.categories.indexOfFirst { it.id == params.category })
            (fragment.findCachedViewById(R.id.audioSpinner) as MaterialSpinner).setSelection(data.audioTypes.indexOfFirst { it.id == params.audio })
            // Exits early so the index 0 defaults below apply only when no params were saved.
            return
        }

        (fragment.findCachedViewById(R.id.packagesSpinner) as MaterialSpinner).setSelection(0)
        (fragment.findCachedViewById(R.id.categorySpinner) as MaterialSpinner).setSelection(0)
        (fragment.findCachedViewById(R.id.audioSpinner) as MaterialSpinner).setSelection(0)
    }
}
