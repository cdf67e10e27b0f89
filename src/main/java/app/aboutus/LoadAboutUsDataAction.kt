package app.aboutus

import app.di.LiveUseCaseTask

/**
 * Loads the about us data into [AboutUsViewModel.data]; a new instance of this action is the retry.
 */
internal class LoadAboutUsDataAction(private val viewModel: AboutUsViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.run {
            // The retry is a fresh action for the same view model, so retrying repeats this load
            // into data.
            LiveUseCaseTask(getData, Unit, data, appExceptionFactory, LoadAboutUsDataAction(viewModel)).execute()
        }
    }

}
