/*
 * Shows the distributors as a list, using the DistributorsViewModel shared across the activity.
 * Once the activity is created, it puts a DistributorsAdapter with a click handler into the
 * RecyclerView. It then subscribes handlers to the filter data, distributors and area LiveData,
 * and starts the filter load. Each handler is given the fragment itself, so its internal fields
 * stay reachable from them.
 */
package distributors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.BaseFragment
import com.ixvadex.cablevision.R
import app.data2.LocalizedText
import app.observer.observe
import app.observer.observeLoading
import kotlinx.android.synthetic.main.fragment_distributors_list.*
import app.observer.MapViewModelFactory
import androidx.fragment.app.activityViewModels as lazyViewModel
import javax.inject.Inject

class DistributorsListFragment : BaseFragment() {

    @Inject
    internal lateinit var viewModelFactory: MapViewModelFactory

    /**
     * Scoped to the activity, so the map fragment gets this same instance. viewModelFactory must
     * be injected before first access.
     */
    internal val viewModel by lazyViewModel<DistributorsViewModel> { viewModelFactory }

    internal var allDistributors: List<LocalizedText> = emptyList()
    internal var distributors: List<LocalizedText>? = null

    internal lateinit var adapter: DistributorsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createContentView(inflater.context, R.layout.fragment_distributors_list, 0, true)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        adapter = DistributorsAdapter(DistributorClickHandler(this))
        distributorsRV.adapter = adapter

        observeLoading(viewModel.filterDataLiveData, R.id.areasLoading, AreasLoadedHandler(this))
        observe(viewModel.distributorsLiveData, DistributorsListHandler(this))
        viewModel.areaLiveData.observe(viewLifecycleOwner, DistributorDetailsLoadedHandler(this))

        // Runs after all observers are attached, so the first Resource posted reaches
        // AreasLoadedHandler.
        viewModel.loadFilterData()
    }
}
