/*
 * Loads the district list into districtsLiveData through a LiveUseCaseTask, passing itself as the
 * task's last argument.
 */
package app.authentication.flow

import app.di.LiveUseCaseTask
import app.di2.Resource

internal class SmartcardSubmitAction(private val viewModel: RegistrationViewModel) : () -> Unit {
    override fun invoke() {
        LiveUseCaseTask(
            viewModel.getDistricts,
            Unit,
            viewModel.districtsLiveData,
            viewModel.appExceptionFactory,
            this
        ).apply {
            // Re-emit an already loaded result instead of loading again
            if (liveData.value is Resource.Success<*>) liveData.value = liveData.value
            else execute()
        }
    }

}
