/*
 * Fills the existing-account verification form from a loaded customer record and the list of
 * mouhafazas. The text fields get the customer's values, the district and city spinners start
 * hidden, and the mouhafaza spinner gets an adapter and a MouhafazaSelectionListener. If some
 * mouhafaza contains the customer's city, it is preselected, and its cazas go to populateDistricts
 * along with the customer's city id.
 */
package app.home

import android.view.View
import android.widget.ArrayAdapter
import app.ui.setText
import com.google.android.material.textfield.TextInputLayout
import com.ixvadex.cablevision.R
import app.api.response.CustomerInfoDTO
import app.api.response.MouhafazaDto as MouhafazaDTO
import com.ixvadex.cablevision.features.home.ExistingAccountVerificationFragment
import com.ixvadex.cablevision.ui.spinner.MaterialSpinner
import kotlin.jvm.internal.Lambda

/**
 * Pre-fills form fields from an existing customer's data.
 */
class ExistingAccountDataHandler(
    val fragment: ExistingAccountVerificationFragment,
) : Lambda<Unit>(1), (Pair<CustomerInfoDTO, List<MouhafazaDTO>>) -> Unit {

    override fun invoke(data: Pair<CustomerInfoDTO, List<MouhafazaDTO>>) {
        // This is stored first because the adapter below shows this list and
        // MouhafazaSelectionListener looks up picks in fragment.options by position.
        fragment.options = data.second
        val info = data.first
        val view = fragment.requireView()

        // Null fields are written as empty strings, so setText never receives null.
        view.findViewById<TextInputLayout>(R.id.firstNameLayout)!!.setText(info.firstName ?: "")
        view.findViewById<TextInputLayout>(R.id.lastNameLayout)!!.setText(info.lastName ?: "")
        view.findViewById<TextInputLayout>(R.id.mobileNumberLayout)!!.setText(info.phoneMobile ?: "")
        view.findViewById<TextInputLayout>(R.id.landlineNumberLayout)!!.setText(info.phoneHome ?: "")
        view.findViewById<TextInputLayout>(R.id.emailLayout)!!.setText(info.email ?: "")

        // Hide district/city spinners initially
        view.findViewById<MaterialSpinner>(R.id.districtSpinner)!!.visibility = View.GONE
        view.findViewById<MaterialSpinner>(R.id.citySpinner)!!.visibility = View.GONE

        // Set up mouhafaza spinner
        val spinnerAdapter = ArrayAdapter(
            fragment.requireContext(),
            R.layout.support_simple_spinner_dropdown_item,
            fragment.options
        )
        spinnerAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)

        view.findViewById<MaterialSpinner>(R.id.mouhafazaSpinner)!!.setAdapter(spinnerAdapter)
        view.findViewById<MaterialSpinner>(R.id.mouhafazaSpinner)!!
            .setOnItemSelectedListener(MouhafazaSelectionListener(fragment))

        // Pre-select the mouhafaza that contains the customer's current city
        val customerMouhafaza = fragment.options.firstOrNull { mouhafaza ->
            mouhafaza.listCaza.any { caza ->
                caza.listCity.any { city -> city?.cityId == info.cityId }
            }
        }
        // Example: with options [A holding cities 1 and 2, B holding city 3] and cityId 3, B
        // matches and index 1 is selected. Null city entries never match. If no mouhafaza holds
        // the city, nothing is preselected and populateDistricts is not called.
        if (customerMouhafaza != null) {
            view.findViewById<MaterialSpinner>(R.id.mouhafazaSpinner)!!
                .setSelection(fragment.options.indexOfFirst {
                    it.mouhafazaId == customerMouhafaza.mouhafazaId
                })
            fragment.populateDistricts(info.cityId, customerMouhafaza.listCaza)
        }
    }
}
