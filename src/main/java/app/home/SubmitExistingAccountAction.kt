/*
 * Reads the text fields, the phone numbers and the city spinner, and merges them with address
 * fields from the customer record held in customerInfoState. It then runs the update through
 * LiveUseCaseTask for viewModel.accountId. The record must have loaded successfully before this
 * runs.
 */
package app.home

import com.google.android.material.textfield.TextInputLayout
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.home.ExistingAccountVerificationFragment
import com.ixvadex.cablevision.ui.spinner.MaterialSpinner
import app.di2.Resource
import app.api.response.CityDTO
import app.api.response.CustomerInfoDTO
import app.api.response.MouhafazaDto as MouhafazaDTO
import app.account.UpdateCustomerInfoUseCase
import app.text.PhoneFormatter
import app.di.LiveUseCaseTask
import app.ui.text
import kotlin.jvm.internal.Lambda

/**
 * Collects the form data and calls the update-customer-info use case.
 */
class SubmitExistingAccountAction(
    val fragment: ExistingAccountVerificationFragment,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val viewModel = fragment.viewModelLazy.value

        val firstName = fragment.requireView()
            .findViewById<TextInputLayout>(R.id.firstNameLayout)!!.text
        val lastName = fragment.requireView()
            .findViewById<TextInputLayout>(R.id.lastNameLayout)!!.text
        // A null from PhoneFormatter becomes an empty string, so the DTO always gets a non-null
        // phone value.
        val mobile = PhoneFormatter.format(
            4,
            fragment.requireView()
                .findViewById<TextInputLayout>(R.id.mobileNumberLayout)!!.text
        ) ?: ""
        val landline = PhoneFormatter.format(
            5,
            fragment.requireView()
                .findViewById<TextInputLayout>(R.id.landlineNumberLayout)!!.text
        ) ?: ""
        val email = fragment.requireView()
            .findViewById<TextInputLayout>(R.id.emailLayout)!!.text

        val selectedCity = fragment.requireView()
            .findViewById<MaterialSpinner>(R.id.citySpinner)!!
            .selectedItem as? CityDTO
        // If no city is selected, or the selected item is not a CityDTO, the id falls back to 0L.
        val cityId = selectedCity?.cityId ?: 0L
        // The name comes from the spinner's text, separately from the selected item, so it is sent
        // even when cityId fell back to 0L.
        val cityName = fragment.requireView()
            .findViewById<MaterialSpinner>(R.id.citySpinner)!!
            .text

        // Precondition: customerInfoState must hold a Resource.Success with non-null data; any
        // other state makes the cast or the !! throw.
        val existing = (viewModel.customerInfoState.value
                as Resource.Success<Pair<CustomerInfoDTO, List<MouhafazaDTO>>>).data!!.first

        // address1, address2 and profileAddress have no form fields, so they are carried over
        // unchanged from the loaded record.
        val updatedInfo = CustomerInfoDTO(
            firstName = firstName,
            lastName = lastName,
            phoneMobile = mobile,
            phoneHome = landline,
            email = email,
            cityId = cityId,
            city = cityName,
            address1 = existing.address1,
            address2 = existing.address2,
            profileAddress = existing.profileAddress,
        )

        // updateState and appExceptionFactory are passed to the task along with the use case and
        // its params; the trailing empty lambda adds no handling of its own.
        LiveUseCaseTask(
            viewModel.accountUpdateCustomerInfo,
            UpdateCustomerInfoUseCase.Params(viewModel.accountId, updatedInfo),
            viewModel.updateState,
            viewModel.appExceptionFactory,
            {},
        ).execute()
    }
}
