/*
 * Fills the profile edit form from loaded data. Text fields get the profile values, with a missing
 * landline or address shown as empty text. The region spinner gets the fragment's districts list
 * and a selection listener. The region and district holding the profile's city are then
 * preselected. The fragment's districts field is set before the adapter and listener read it, and
 * the form ends disabled.
 */
package account

import android.widget.ArrayAdapter
import app.text.setInputText
import com.google.android.material.textfield.TextInputLayout
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.ui.spinner.MaterialSpinner

class EditFormBinder(private val fragment: MyProfileFragment) : (ProfileData) -> Unit {
    override fun invoke(p1: ProfileData) {
        val profile = p1.profile
        fragment.requireView().findViewById<TextInputLayout>(R.id.firstNameLayout).setInputText(profile.firstname)
        fragment.requireView().findViewById<TextInputLayout>(R.id.lastNameLayout).setInputText(profile.lastname)
        fragment.requireView().findViewById<TextInputLayout>(R.id.mobileNumberLayout).setInputText(profile.mobileNumber)
        fragment.requireView().findViewById<TextInputLayout>(R.id.landlineNumberLayout)
            .setInputText(profile.phoneNumber ?: "")
        fragment.requireView().findViewById<TextInputLayout>(R.id.emailLayout).setInputText(profile.email)

        fragment.districts = p1.districtsList
        fragment.requireView().findViewById<MaterialSpinner>(R.id.mouhafazaSpinner).adapter =
            ArrayAdapter(
                fragment.requireContext(),
                R.layout.support_simple_spinner_dropdown_item,
                fragment.districts
            ).apply {
                setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)
            }
        fragment.requireView().findViewById<MaterialSpinner>(R.id.mouhafazaSpinner)
            .setOnItemSelectedListener(MouhafazaSelectionListener(fragment))

        // Searches region, then district, then city for a city matching the profile's city id. If
        // nothing matches, the result is null and no region selection or district list is applied.
        val mouhafaza =
            fragment.districts.find { caza -> caza.listCaza.any { city -> city.listCity.any { city1 -> city1?.cityId == profile.cityId } } }
        mouhafaza?.let {
            fragment.requireView().findViewById<MaterialSpinner>(R.id.mouhafazaSpinner).setSelection(
                fragment.districts.indexOfFirst { caza -> caza.mouhafazaId == mouhafaza.mouhafazaId }
            )
            // Passes the profile's city id, whereas the selection listener passes null.
            fragment.populateDistricts(profile.cityId, mouhafaza.listCaza)
        }
        fragment.requireView().findViewById<TextInputLayout>(R.id.streetBuildingLayout).setInputText(profile.address ?: "")
        fragment.setFieldsEnabled(false)
    }
}
