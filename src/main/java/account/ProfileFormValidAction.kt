package account

import app.di.LiveUseCaseTask
import app.factory.AddressUseCase
import app.api.response.CityDTO
import app.api.response.CazaDTO
import app.text.PhoneFormatter
import app.ui.text
import com.google.android.material.textfield.TextInputLayout
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.ui.spinner.MaterialSpinner

/**
 * Saves a valid profile form (ProfileUpdate); the fragment then leaves edit mode and reloads.
 */
internal class ProfileFormValidAction(private val fragment: MyProfileFragment) : () -> Unit {

    override fun invoke() {
        val view = fragment.requireView()
        val viewModel = fragment.viewModel
        val params = AddressUseCase.Params(
            mobileNumber = PhoneFormatter.format(4, view.findViewById<TextInputLayout>(R.id.mobileNumberLayout).text) ?: "",
            firstName = view.findViewById<TextInputLayout>(R.id.firstNameLayout).text,
            lastName = view.findViewById<TextInputLayout>(R.id.lastNameLayout).text,
            email = view.findViewById<TextInputLayout>(R.id.emailLayout).text,
            latLng = null,
            districtId = (view.findViewById<MaterialSpinner>(R.id.districtSpinner).selectedItem as? CazaDTO)?.cazaId ?: 0L,
            cityId = (view.findViewById<MaterialSpinner>(R.id.citySpinner).selectedItem as? CityDTO)?.cityId ?: 0L,
            street = view.findViewById<TextInputLayout>(R.id.streetBuildingLayout).text,
            landlineNumber = PhoneFormatter.format(5, view.findViewById<TextInputLayout>(R.id.landlineNumberLayout).text) ?: ""
        )
        LiveUseCaseTask(viewModel.updateProfileData, params, viewModel.updateState, viewModel.appExceptionFactory).execute()
    }
}
