/*
 * Receives loaded filter data, stores its areas and cazas on the fragment, and fills the area
 * spinner, whose AreaSelectionListener then builds the caza spinner.
 */
package distributors

import android.widget.ArrayAdapter
import app.data2.LocalizedText
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.ui.spinner.MaterialSpinner

class AreasLoadedHandler(val fragment: DistributorsListFragment) : (DistributorsFilterData) -> Unit {

    override fun invoke(d: DistributorsFilterData) {
        fragment.run {
            distributors = d.areas
            // Both lists are stored before the spinner is set up, because AreaSelectionListener
            // reads allDistributors when an area is selected.
            allDistributors = d.cazas
            (findCachedViewById(R.id.areasSpinner) as MaterialSpinner).run {
                setAdapter(ArrayAdapter<LocalizedText>(fragment.requireContext(), R.layout.support_simple_spinner_dropdown_item, d.areas).also {
                    it.setDropDownViewResource(android.R.layout.simple_list_item_single_choice)
                })

                setOnItemSelectedListener(AreaSelectionListener(fragment))
                setSelection(0)
            }
        }
    }
}
