/*
 * Starts a LiveUseCaseTask that fetches customer info for the view model's timestamp and posts the
 * result to districtsWithCityEvent, which SubmitProfileAction later reads back.
 */
package app.authentication.flow

import app.account.GetCustomerInfoUseCase as AccountGetCustomerInfoUseCase
import app.di.LiveUseCaseTask

internal class FetchCustomerInfoAction(private val viewModel: RegistrationViewModel) : () -> Unit {
    override fun invoke() {
        with(viewModel) {
            LiveUseCaseTask(
                accountGetCustomerInfo,
                AccountGetCustomerInfoUseCase.Params(timestamp),
                districtsWithCityEvent,
                appExceptionFactory,
                FetchCustomerInfoAction(viewModel)
            ).execute()
        }

    }
}
