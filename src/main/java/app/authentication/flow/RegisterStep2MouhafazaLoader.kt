/*
 * Fills the mouhafaza spinner from a loaded list, attaches a DistrictSpinnerListener as its
 * selection listener, and then hides the district and city spinners.
 */
package app.authentication.flow

import android.view.View
import android.widget.ArrayAdapter
import app.api.response.MouhafazaDto
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.authentication.RegisterStep2Fragment
import kotlinx.android.synthetic.main.fragment_register_step2.*

class RegisterStep2MouhafazaLoader(val fragment: RegisterStep2Fragment) :
    (List<@JvmSuppressWildcards MouhafazaDto>) -> Unit {

    override operator fun invoke(list: List<MouhafazaDto>) {
        // Stored on the fragment first, because the adapter below is built from fragment.items.
        fragment.items = list
        val adapter = ArrayAdapter(
            fragment.requireContext(), R.layout.support_simple_spinner_dropdown_item, fragment.items)
        // Uses the same layout for the closed spinner and its dropdown rows.
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)
        fragment.mouhafazaSpinner.setAdapter(adapter)
        fragment.mouhafazaSpinner.setOnItemSelectedListener(DistrictSpinnerListener(fragment))
        // Both are hidden on every load, so loading a new list hides them again.
        fragment.districtSpinner.visibility = View.GONE
        fragment.citySpinner.visibility = View.GONE
    }
}
