/*
 * Fragment that lists streaming channels. Once its view exists, it subscribes
 * StreamingChannelsObserver to the view model's streamingChannelsState. It then runs a task that
 * loads channels for the current streamingChannelFilter into that state. The observer fills the
 * list and stores the RecyclerView in viewCache, and onDestroyView empties that cache.
 */
package app.channels

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.BaseFragment
import app.di.LiveUseCaseTask
import com.ixvadex.cablevision.R
import app.observer.observe
import app.provider.StreamingChannelSource
import app.observer.FragmentActivityStoreGetter
import app.observer.MapViewModelFactory
import app.observer.ViewModelLazy

class StreamingChannelsFragment: BaseFragment() {
    lateinit var viewModelFactory: MapViewModelFactory
    // Views found by id, cleared when the view is destroyed
    var viewCache = LinkedHashMap<Int, View>()

    init {
        // Construction fails if the view model class has no canonical name, which is the case for
        // local and anonymous classes.
        if (ChannelsViewModel::class.java.canonicalName == null) {
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        }
    }

    /**
     * The view model is created on the first read of value. The factory lambda reads the lateinit
     * viewModelFactory at that point, so the factory must be set before onViewCreated.
     */
    val viewModel = ViewModelLazy(ChannelsViewModel::class, FragmentActivityStoreGetter(this)) { viewModelFactory }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observe(viewModel.value.streamingChannelsState, StreamingChannelsObserver(this))
        val viewModel = viewModel.value
        // The filter params are read only here, so a changed filter takes effect the next time the
        // view is created.
        LiveUseCaseTask(viewModel.getStreamingChannelsUseCase, StreamingChannelSource.Params(viewModel.streamingChannelFilter), viewModel.streamingChannelsState, viewModel.appExceptionFactory, StreamingChannelsLoader(viewModel)).execute()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Empties the cache so no cached view outlives the destroyed view hierarchy.
        clearCache()
    }

    override fun clearCache() {
        viewCache.clear()
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context: Context = inflater.context
        return createContentView(context, R.layout.fragment_channels_streaming, 0, true)
    }
}
