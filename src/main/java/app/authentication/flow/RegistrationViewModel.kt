/*
 * View model shared across the registration screens. It exposes live data for loading states and
 * SingleLiveEvent fields for one-off outcomes, and keeps plain fields for the form: the ids and
 * street text written by the step-two submit, plus location and address names. onCleared disposes
 * all five injected use cases when the view model is destroyed.
 */
package app.authentication.flow

import androidx.lifecycle.MutableLiveData as u_2
import app.account.GetCustomerInfoUseCase as AccountGetCustomerInfoUseCase
import app.account.UpdateCustomerInfoUseCase as AccountUpdateCustomerInfoUseCase
import app.account.SendCodeUseCase as AddExistingAccountUseCase
import app.account.FetchNotificationsUseCase as GetDistrictsUseCase
import app.account.UpdateAddressUseCase as RegisterUseCase
import app.api.response.CustomerInfoDTO
import app.api.response.MouhafazaDto
import app.crypto.AbstractCipherHelper
import app.di2.Resource
import app.di2.SingleLiveEvent
import app.error.AppExceptionFactory
import app.settings.OptionalString
import app.webview.BaseViewModel
import com.google.android.gms.maps.model.LatLng

class RegistrationViewModel(
    val register: RegisterUseCase,
    val getDistricts: GetDistrictsUseCase,
    val addExistingAccount: AddExistingAccountUseCase,
    val accountGetCustomerInfo: AccountGetCustomerInfoUseCase,
    val accountUpdateCustomerInfo: AccountUpdateCustomerInfoUseCase,
    val appExceptionFactory: AppExceptionFactory,
    encryptor: AbstractCipherHelper
) : BaseViewModel() {

    val state = u_2<Resource<OptionalString>>()

    val districtsLiveData = u_2<Resource<List<MouhafazaDto>>>()

    val mobileRegistrationEvent = SingleLiveEvent<Resource<Unit>>()
    val districtsWithCityEvent = SingleLiveEvent<Resource<Pair<CustomerInfoDTO, List<MouhafazaDto>>>>()
    val loginEvent = SingleLiveEvent<Resource<Unit>>()
    val completeEvent = SingleLiveEvent<Unit>()
    val submitEvent = SingleLiveEvent<Unit>()
    val toggleEvent = SingleLiveEvent<Resource<Pair<Long, Boolean>>>()

    /**
     * 0L means no district or city has been set; step two's submit also writes 0L when a selection
     * is not of the expected type.
     */
    var districtId = 0L
    var cityId = 0L
    var streetBuilding: String = ""


    /**
     * Null until assigned; even when set, its address may be null while latLng is always present.
     */
    var infoFromMap: InfoFromMap? = null
    var timestamp: Long = 0
    var governorate = ""
    var district = ""
    var city = ""
    var area = ""


    override fun onCleared() {
        register.dispose()
        getDistricts.dispose()
        addExistingAccount.dispose()
        accountGetCustomerInfo.dispose()
        accountUpdateCustomerInfo.dispose()
    }

    /**
     * Pairs map coordinates with an optional address text.
     */
    data class InfoFromMap(val latLng: LatLng, val address: String?)
}
