package app.packages.ui

import app.di.LiveUseCaseTask

/**
 * Loads packages into packagesResult; failures go through the view model's exception factory.
 */
class SpecialOfferRequest(private val state: PackagesViewModel2) : Function0<Unit> {
    override fun invoke() {
        // Starts a packages load whose repeat action is a fresh instance of this loader
        LiveUseCaseTask(
            state.getPackages,
            Unit,
            state.packagesResult,
            state.appExceptionFactory,
            onCompleted = SpecialOfferRequest(state)
        ).execute()
    }
}
