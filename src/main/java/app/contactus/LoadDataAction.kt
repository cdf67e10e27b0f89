/*
 * Starts a LiveUseCaseTask that runs getData with Unit into dataState, giving it another
 * LoadDataAction for the same view model.
 */
package app.contactus

import app.di.LiveUseCaseTask

class LoadDataAction(private val viewModel: ContactUsViewModel) : () -> Unit {
    override fun invoke() {
        LiveUseCaseTask(viewModel.getData, Unit, viewModel.dataState, viewModel.appExceptionFactory, LoadDataAction(viewModel)).execute()
    }
}
