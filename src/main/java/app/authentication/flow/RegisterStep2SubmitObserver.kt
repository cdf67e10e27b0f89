package app.authentication.flow

import androidx.lifecycle.Observer
import app.account.UpdateAddressUseCase
import app.di.LiveUseCaseTask
import com.ixvadex.cablevision.features.authentication.RegisterStep2Fragment

class RegisterStep2SubmitObserver<T : Any>(private val fragment: RegisterStep2Fragment) : Observer<T> {

    /**
     * Any emission submits and the value itself is unused. ViewModel fields are read at emission
     * time; the location is null when infoFromMap is null.
     */
    override fun onChanged(t: T) {
        LiveUseCaseTask(
            fragment.viewModel.register,
            UpdateAddressUseCase.UpdateParams(
                fragment.viewModel.governorate,
                fragment.viewModel.district,
                fragment.viewModel.city,
                fragment.viewModel.area,
                fragment.viewModel.infoFromMap?.latLng,
                fragment.viewModel.districtId,
                fragment.viewModel.cityId,
                fragment.viewModel.streetBuilding
            ),
            fragment.viewModel.mobileRegistrationEvent,
            fragment.viewModel.appExceptionFactory,
            null
        ).execute()
    }
}
