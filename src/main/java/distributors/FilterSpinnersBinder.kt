/*
 * Fills the filter screen's area and caza spinners with adapters built from loaded filter data.
 */
package distributors

import android.widget.ArrayAdapter
import app.data2.LocalizedText
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.distributors.DistributorsFilterFragment
import com.ixvadex.cablevision.ui.spinner.MaterialSpinner

class FilterSpinnersBinder(val f: DistributorsFilterFragment) : (DistributorsFilterData) -> Unit {

    override fun invoke(d: DistributorsFilterData) {
        // Unlike AreasLoadedHandler, this stores no lists and sets no selection listeners or
        // initial selection, so the two spinners stay independent.
        val areaAdapter = ArrayAdapter<LocalizedText>(f.requireContext(), R.layout.support_simple_spinner_dropdown_item, d.areas)
        (f.findCachedViewById(R.id.areaSpinner) as MaterialSpinner).setAdapter(areaAdapter)

        val cazaAdapter = ArrayAdapter<LocalizedText>(f.requireContext(), R.layout.support_simple_spinner_dropdown_item, d.cazas)
        (f.findCachedViewById(R.id.cazaSpinner) as MaterialSpinner).setAdapter(cazaAdapter)
    }
}
