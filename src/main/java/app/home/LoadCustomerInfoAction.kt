/*
 * Runs the customer-info use case for the view model's current accountId into customerInfoState.
 */
package app.home

import app.account.GetCustomerInfoUseCase
import app.di.LiveUseCaseTask

class LoadCustomerInfoAction(
    val viewModel: AddExistingAccountViewModel
) : () -> kotlin.Unit {
    override fun invoke() {
        // The last argument is a new action of the same kind, which reads accountId afresh when
        // invoked.
        LiveUseCaseTask(
            viewModel.accountGetCustomerInfo,
            GetCustomerInfoUseCase.Params(viewModel.accountId),
            viewModel.customerInfoState,
            viewModel.appExceptionFactory,
            LoadCustomerInfoAction(viewModel)
        ).execute()
    }
}
