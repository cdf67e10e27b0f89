/*
 * Loads the streaming packages tab and shows it. Once the activity is created, the fragment binds
 * the view model's streamingPackagesState to a PackageHeaderBinder and then starts the load, whose
 * results are posted to that same state. The view model is built from the injected factory. The
 * load retries by calling itself again.
 */
package app.packages.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.di.BaseFragment
import app.di.LiveUseCaseTask
import app.observer.observe
import app.request.LoadHeaderUseCase
import com.ixvadex.cablevision.R
import javax.inject.Inject

/** The streaming tab of the packages screen: the twin of PackagesFragment on the streaming packages. */
class PackagesHostFragment : BaseFragment() {

    /**
     * Delegated with viewModels, so the factory lambda is read only on first access. That first
     * access is in onActivityCreated, after viewModelFactory has been injected.
     */
    private val viewModel: PackagesViewModel by viewModels(factoryProducer = { viewModelFactory })

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /** The session, set by its members injector. */
    lateinit var dataSource: app.session.OrderRecord

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The binder is attached before load() runs, so it is observing when the task posts its
        // states.
        observe(viewModel.streamingPackagesState, PackageHeaderBinder(this))
        load()
    }

    private fun load() {
        // Each run builds a new task with the same use case, params, state and exception factory.
        // The trailing lambda calls load() again, so every failure can start another full attempt,
        // with no limit in this code.
        LiveUseCaseTask(
            viewModel.getStreamingPackagesUseCase,
            LoadHeaderUseCase.Params(true),
            viewModel.streamingPackagesState,
            viewModel.appExceptionFactory
        ) { load() }.execute()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createContentView(inflater.context, R.layout.fragment_packages, 0, true)
    }
}
