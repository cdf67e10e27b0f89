/*
 * Reacts to an area choice by rebuilding the caza spinner from the fragment's allDistributors list
 * and attaching CazaSelectionListener to it.
 */
package distributors

import android.widget.ArrayAdapter
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.ui.spinner.MaterialSpinner
import app.data2.LocalizedText
import app.spinner.SpinnerSelectionListener
import java.util.Collections as CollectionsUtil

class AreaSelectionListener(val fragment: DistributorsListFragment) : SpinnerSelectionListener {

    override fun onItemSelected(parent: MaterialSpinner, i: Int) {
        val area = (fragment.findCachedViewById(R.id.areasSpinner) as MaterialSpinner).selectedItem as? LocalizedText
        val areaKey = area?.key

        val all = fragment.allDistributors
        // The first entry of allDistributors always heads the caza list. With no area key it is
        // the only choice; otherwise it is followed by the entries whose extra equals the area
        // key. all.first() needs a non-empty list.
        val cazas = (if (areaKey == null) CollectionsUtil.singletonList(all.first()) else {
            CollectionsUtil.singletonList(all.first()) +
                    all.filter { it.extra == areaKey }
        })

        (fragment.findCachedViewById(R.id.cazasSpinner) as MaterialSpinner).run {
            setAdapter(ArrayAdapter<LocalizedText>(fragment.requireContext(), R.layout.support_simple_spinner_dropdown_item, cazas).also {
                it.setDropDownViewResource(android.R.layout.simple_list_item_single_choice)
            })
            setOnItemSelectedListener(CazaSelectionListener(fragment))
            // Selecting index 0 resets the caza choice to that leading entry.
            setSelection(0)
        }
    }

    override fun onDropdownOpened(parent: MaterialSpinner) = Unit
}
