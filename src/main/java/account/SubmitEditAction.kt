/*
 * Submits the profile form. It disables the fields, gathers the form values into address
 * parameters, and runs an update task with the view model's update use case, writing to its update
 * state. Phone numbers go through PhoneFormatter and become empty when that yields null. The
 * location comes from the already loaded profile, not the form. A spinner pick that is missing or
 * of an unexpected type becomes id 0.
 */
package account

import app.di.LiveUseCaseTask
import app.api.response.CazaDTO
import app.api.response.CityDTO
import app.factory.AddressUseCase
import app.di2.Resource
import app.text.PhoneFormatter
import app.text.getInputText
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.textfield.TextInputLayout
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.ui.spinner.MaterialSpinner

internal class SubmitEditAction(private val fragment: MyProfileFragment) : () -> Unit {
    override fun invoke() {
        // Fields are disabled before the task starts, so the form cannot be edited while the
        // update runs.
        fragment.setFieldsEnabled(false)
        fragment.viewModel.let { viewModel ->
            LiveUseCaseTask(
                viewModel.updateProfileData,
                AddressUseCase.Params(
                    mobileNumber = PhoneFormatter.format(
                        4,
                        fragment.requireView().findViewById<TextInputLayout>(R.id.mobileNumberLayout).getInputText()
                    ) ?: "",
                    firstName = fragment.requireView().findViewById<TextInputLayout>(R.id.firstNameLayout).getInputText(),
                    lastName = fragment.requireView().findViewById<TextInputLayout>(R.id.lastNameLayout).getInputText(),
                    email = fragment.requireView().findViewById<TextInputLayout>(R.id.emailLayout).getInputText(),
                    latLng = (viewModel.profileState.value as? Resource.Success<ProfileData>)?.data?.profile?.let { profile ->
                        val latitude = profile.latitude?.toDoubleOrNull()
                        val longitude = profile.longtitude?.toDoubleOrNull()
                        // A location is sent only when both strings parse as doubles. A profile
                        // state that is not a success, or a bad value, gives null. For example,
                        // latitude "33.9" with longitude "abc" gives null.
                        if (latitude != null && longitude != null) LatLng(latitude, longitude) else null
                    },
                    districtId = fragment.requireView().findViewById<MaterialSpinner>(R.id.districtSpinner).let { spinner ->
                        spinner.getInputText()
                        (spinner.selectedItem as? CazaDTO)?.cazaId
                    } ?: 0L,
                    cityId = fragment.requireView().findViewById<MaterialSpinner>(R.id.citySpinner).let { spinner ->
                        spinner.getInputText()
                        (spinner.selectedItem as? CityDTO)?.cityId
                    } ?: 0L,
                    street = fragment.requireView().findViewById<TextInputLayout>(R.id.streetBuildingLayout)
                        .getInputText(),
                    landlineNumber = PhoneFormatter.format(
                        5,
                        fragment.requireView().findViewById<TextInputLayout>(R.id.landlineNumberLayout).getInputText()
                    ) ?: ""
                ),
                viewModel.updateState,
                viewModel.appExceptionFactory,
                null
            ).execute()
        }
    }
}
