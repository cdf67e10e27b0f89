/*
 * Hosts the distributors map and shares the activity-scoped DistributorsViewModel with the list
 * fragment. Once the activity is created, it observes distributorsLiveData with a
 * DistributorsLoadObserver. That observer places a new map child fragment into R.id.container for
 * each loaded list.
 */
package distributors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.BaseFragment
import com.ixvadex.cablevision.R
import app.observer.observe
import app.observer.MapViewModelFactory
import androidx.fragment.app.activityViewModels as lazyViewModel
import tracking.LoadingTracker
import tracking.defaultTrackerConfig
import javax.inject.Inject

class DistributorsMapFragment : BaseFragment() {

    @Inject
    internal lateinit var viewModelFactory: MapViewModelFactory

    val viewModel by lazyViewModel<DistributorsViewModel> { viewModelFactory }

    private val loadingTracker by lazy {
        // Throws if the fragment is not attached, so the first access must happen while attached.
        requireActivity()
        LoadingTracker(defaultTrackerConfig)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = createContentView(inflater.context, R.layout.fragment_distributors_map, 0, true)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Nothing in this fragment starts a load; it only reacts to loads started elsewhere on the
        // shared view model.
        observe(viewModel.distributorsLiveData, DistributorsLoadObserver(this))
    }
}
