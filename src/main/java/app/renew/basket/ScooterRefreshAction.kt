/*
 * Loads the scooter areas into areasState and hands a new ScooterRefreshAction to the task, so
 * repeating it issues the same load.
 */
package app.renew.basket

import app.di.LiveUseCaseTask

class ScooterRefreshAction(private val viewModel: SelectScooterLocationViewModel): () -> Unit {
    override fun invoke() {
        LiveUseCaseTask(
            viewModel.getScooterAreas,
            Unit,
            viewModel.areasState,
            viewModel.appExceptionFactory,
            ScooterRefreshAction(viewModel)
        ).execute()
    }
}
