/*
 * Reloads the accounts into receiversState and passes a fresh copy of itself, so a later failure
 * can be retried again.
 */
package app.renew.basket

import app.di.LiveUseCaseTask

class RenewBasketRetryAction(private val viewModel: RenewBasketViewModel) : () -> Unit {


    override fun invoke() {
        LiveUseCaseTask(viewModel.getAccounts, Unit,
                viewModel.receiversState, viewModel.appExceptionFactory, RenewBasketRetryAction(viewModel)).execute()
    }
}
