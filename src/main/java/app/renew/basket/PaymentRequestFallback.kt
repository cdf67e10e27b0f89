/*
 * Runs the packages use case with Params(false) and posts the result into packagesLiveData. A new
 * instance of itself is the last task argument, so invoking that argument starts the same load
 * again.
 */
package app.renew.basket

import app.di.LiveUseCaseTask
import app.request.LoadSummaryUseCase

class PaymentRequestFallback(private val fragment: PackagesViewModel) : Function0<Unit> {
    override fun invoke() {
        LiveUseCaseTask(
            fragment.getPackages,
            LoadSummaryUseCase.Params(false),
            fragment.packagesLiveData,
            fragment.appExceptionFactory,
            PaymentRequestFallback(fragment)
        ).execute()
        return
    }
}
