/*
 * Starts an inbox load by running the view model's use case through LiveUseCaseTask, passing its
 * liveData, its exception factory and a new LoadInboxLambda.
 */
package app.inbox

import app.di.LiveUseCaseTask

class LoadInboxLambda(private val viewModel: InboxViewModel) : () -> Unit {
    override fun invoke() {
        LiveUseCaseTask(
            viewModel.getInbox,
            Unit,
            viewModel.liveData,
            viewModel.appExceptionFactory,
            LoadInboxLambda(viewModel)
        ).execute()
    }
}
