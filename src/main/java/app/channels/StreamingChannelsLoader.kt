/*
 * Loads streaming channels into streamingChannelsState with the current streamingChannelFilter;
 * its retry callback is a new loader, which reads the filter again.
 */
package app.channels

import app.di.LiveUseCaseTask
import app.provider.StreamingChannelSource

class StreamingChannelsLoader(val viewModel: ChannelsViewModel) : () -> Unit {
    override fun invoke() {
        LiveUseCaseTask(viewModel.getStreamingChannelsUseCase, StreamingChannelSource.Params(viewModel.streamingChannelFilter), viewModel.streamingChannelsState, viewModel.appExceptionFactory, StreamingChannelsLoader(viewModel)).execute()
    }
}
