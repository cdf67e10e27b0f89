/*
 * Sends the edited profile. It builds a CustomerInfoDTO from the form fields and the selected
 * city, then posts it through accountUpdateCustomerInfo with the view model's timestamp. The
 * result goes to loginEvent.
 */
package app.authentication.flow

import com.ixvadex.cablevision.features.authentication.RegisterProfileVerificationFragment
import app.api.response.CityDTO
import app.api.response.CustomerInfoDTO
import app.api.response.MouhafazaDto as MouhafazaDTO
import app.di2.Resource
import app.ui.text
import kotlinx.android.synthetic.main.fragment_register_profile_verification.view.*
import app.account.UpdateCustomerInfoUseCase as AccountUpdateCustomerInfoUseCase
import app.di.LiveUseCaseTask
import app.text.PhoneFormatter

internal class SubmitProfileAction(private val fragment: RegisterProfileVerificationFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        with(fragment) {
            // Submits only once customer info has loaded; any state other than Success is ignored.
            // Addresses are copied from that loaded record, not from the form.
            val current = (viewModel.districtsWithCityEvent.value
                    as? Resource.Success<Pair<CustomerInfoDTO, List<MouhafazaDTO>>>)?.data?.first ?: return
            val info = CustomerInfoDTO(
                requireView().firstNameLayout.text,
                requireView().lastNameLayout.text,
                PhoneFormatter.format(4, requireView().mobileNumberLayout.text) ?: "",
                PhoneFormatter.format(5, requireView().landlineNumberLayout.text)
                        ?: "",
                requireView().emailLayout.text,
                (requireView().citySpinner.selectedItem as? CityDTO)?.cityId ?: 0L,
                requireView().citySpinner.text,
                current.address1,
                current.address2,
                current.profileAddress
            )
            LiveUseCaseTask(
                viewModel.accountUpdateCustomerInfo,
                AccountUpdateCustomerInfoUseCase.Params(viewModel.timestamp, info),
                viewModel.loginEvent,
                viewModel.appExceptionFactory
            ) {}.execute()
        }
    }
}
