/*
 * A LiveUseCaseTask for DurationUseCase whose success hook copies the returned string into the
 * view model's errorState. Its last base-task argument is null.
 */
package app.renew.basket

import app.di.LiveUseCaseTask
import app.di2.Resource
import app.di2.SingleLiveEvent
import app.error.AppExceptionFactory
import app.purchase.DurationUseCase

class PaymentTokenRequest(
    private val viewModel: RenewBasketViewModel,
    useCase: DurationUseCase,
    params: DurationUseCase.Params,
    liveData: SingleLiveEvent<Resource<String>>,
    exceptionFactory: AppExceptionFactory
) : LiveUseCaseTask<String, DurationUseCase.Params>(
    useCase,
    params,
    liveData,
    exceptionFactory,
    null
) {
    override fun onPostSuccess(result: String) {
        // On success, the result string lands in errorState as well as in whatever the base task
        // posts.
        viewModel.errorState.value = result
    }
}
