/*
 * Loads streaming filter data into streamingFilterState with Unit params, passing a new
 * StreamingFilterDataLoader as retry callback.
 */
package app.channels

import app.di.LiveUseCaseTask

class StreamingFilterDataLoader(val viewModel: ChannelsViewModel) : () -> Unit {
    override fun invoke() {
        LiveUseCaseTask(viewModel.getStreamingChannelsFilterDataUseCase, Unit, viewModel.streamingFilterState, viewModel.appExceptionFactory, StreamingFilterDataLoader(viewModel)).execute()
    }
}
