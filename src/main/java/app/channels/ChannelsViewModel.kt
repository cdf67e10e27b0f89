/*
 * Holds LiveData state for the regular and streaming channel lists and their filter data. Each
 * load hands a source, its params, the target state and the exception factory to a
 * LiveUseCaseTask. The loader classes in this package read these public fields directly to start
 * the other three loads.
 */
package app.channels

import androidx.lifecycle.MutableLiveData as u_2
import app.data2.ChannelItem
import app.di.LiveUseCaseTask
import app.di2.Resource
import app.error.AppExceptionFactory
import app.provider.ChannelSource
import app.provider.FilterViewModel
import app.provider.StreamingChannelSource
import app.provider.StreamingFilterDataSource
import app.webview.BaseViewModel

class ChannelsViewModel(val getChannels: ChannelSource,
                        val getStreamingChannelsUseCase: StreamingChannelSource,
                        val getStreamingChannelsFilterDataUseCase: StreamingFilterDataSource,
                        val getFilterData: FilterViewModel,
                        val appExceptionFactory: AppExceptionFactory) : BaseViewModel() {

    /**
     * Read only when a load starts, so a change affects the next loadChannels call, not one
     * already running; null is passed into the params as it is.
     */
    var channelFilter: ChannelsFilterParams? = null
    var streamingChannelFilter: ChannelsFilterParams? = null
    val channelsState = u_2<Resource<List<ChannelItem>>>()
    val streamingChannelsState = u_2<Resource<List<ChannelItem>>>()
    val filterDataState = u_2<Resource<ChannelsFilterData>>()
    val streamingFilterState = u_2<Resource<ChannelsFilterData>>()

    var pageNumber = 0


    /**
     * Disposes each of the four sources, including the ones the loader classes use through this
     * view model.
     */
    override fun onCleared() {
        getChannels.dispose()
        getFilterData.dispose()
        getStreamingChannelsUseCase.dispose()
        getStreamingChannelsFilterDataUseCase.dispose()
    }

    fun loadChannels() {
        // the task retries by calling this method again
        LiveUseCaseTask(getChannels, ChannelSource.Params(channelFilter), channelsState, appExceptionFactory) {
            loadChannels()
        }.execute()
    }

}
