/*
 * On each change it runs the view model's register use case once, using the address fields
 * gathered in the view model as UpdateAddressUseCase.Params, together with mobileRegistrationEvent
 * and appExceptionFactory.
 */
package app.authentication.flow

import androidx.lifecycle.Observer
import app.account.UpdateAddressUseCase
import app.di.LiveUseCaseTask
import app.di.SingleUseCase
import com.ixvadex.cablevision.features.authentication.RegisterStep2Fragment

/**
 * The type parameter lets this observe any value type, and the value itself is never read.
 */
class RegisterStep2SubmitObserver<T : Any>(private val fragment: RegisterStep2Fragment) : Observer<T> {

    override fun onChanged(t: T) {
        // A new task is built and executed on every change, so each emission submits again. The
        // latLng passed is null when infoFromMap is null.
        LiveUseCaseTask(
            // ProfileCreate ends with Unit once the profile and token ids are kept.
            @Suppress("UNCHECKED_CAST")
            (fragment.viewModel.register as SingleUseCase<Unit, UpdateAddressUseCase.Params>),
            UpdateAddressUseCase.Params(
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
            {}
        ).execute()
    }
}
