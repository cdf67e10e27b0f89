/*
 * Fills the profile form from a loaded pair of customer info and the full mouhafaza list. The list
 * is stored on the fragment first, because MouhafazaSelectedListener indexes fragment.districts by
 * position. Text fields get the customer's values, the two lower spinners are hidden, and the top
 * spinner is filled and wired. Then the entry holding the customer's city is preselected, and its
 * listCaza is passed on with that city id.
 */
package app.authentication.flow

import android.view.View
import android.widget.ArrayAdapter
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.authentication.RegisterProfileVerificationFragment
import app.api.response.CustomerInfoDTO
import app.api.response.MouhafazaDto as MouhafazaDTO
import app.ui.setText
import kotlinx.android.synthetic.main.fragment_register_profile_verification.view.*

class ProfileFormBinder(private val fragment: RegisterProfileVerificationFragment) : (Pair<CustomerInfoDTO, List<MouhafazaDTO>>) -> Unit {
    override fun invoke(pair: Pair<CustomerInfoDTO, List<MouhafazaDTO>>) {
        val customerInfo = pair.first
        fragment.districts = pair.second

        with(fragment) {
            // A null field shows as empty text.
            requireView().firstNameLayout.setText(customerInfo.firstName ?: "")
            requireView().lastNameLayout.setText(customerInfo.lastName ?: "")
            requireView().mobileNumberLayout.setText(customerInfo.phoneMobile ?: "")
            requireView().landlineNumberLayout.setText(customerInfo.phoneHome ?: "")
            requireView().emailLayout.setText(customerInfo.email ?: "")

            requireView().districtSpinner.visibility = View.GONE
            requireView().citySpinner.visibility = View.GONE
            requireView().mouhafazaSpinner.adapter = ArrayAdapter(
                requireContext(),
                R.layout.support_simple_spinner_dropdown_item,
                districts
            ).apply { setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item) }
            requireView().mouhafazaSpinner.onItemSelectedListener = MouhafazaSelectedListener(this)

            // Takes the first entry with any caza containing the customer's cityId. For example,
            // cityId 42 inside the second entry selects index 1 and calls populateDistricts(42,
            // its listCaza). With no match, nothing is selected and populateDistricts is not
            // called.
            districts.find { it.listCaza.any { it.listCity.any { it?.cityId == customerInfo.cityId } } }
                ?.let {
                    requireView().mouhafazaSpinner.setSelection(districts.indexOfFirst { d -> d.mouhafazaId == it.mouhafazaId })
                    populateDistricts(customerInfo.cityId, it.listCaza)
                }
        }
    }
}
