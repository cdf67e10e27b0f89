/*
 * Reruns the user-info fetch, passing a new RetryLoader so that every failure can be retried
 * again.
 */
package account

import app.di.LiveUseCaseTask

class RetryLoader(val viewModel: AccountDetailsViewModel): () -> Unit{
    override fun invoke() {
            LiveUseCaseTask(viewModel.fetchUserInfo, Unit,
                            viewModel.state, viewModel.appExceptionFactory, RetryLoader(viewModel)).execute()
    }

}
