/*
 * Shows the package summary on one pager tab. After the activity is created, it binds an observer
 * to the view model's packagesState through PackageHeaderBinder. It then runs a LiveUseCaseTask
 * that loads packages with Params(true), posts results into that same state, maps errors through
 * the view model's factory, and retries through RetryLoadLambda.
 */
package com.ixvadex.cablevision.features.packages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.di.BaseFragment
import app.di.LiveUseCaseTask
import app.packages.ui.PackageHeaderBinder as PackagesPageLambda
import app.packages.ui.PackagesViewModel
import app.packages.ui.RetryLoadLambda
import com.ixvadex.cablevision.R
import app.observer.observe
import app.session.OrderRecord
import app.request.LoadSummaryUseCase
import javax.inject.Inject

class PackagesFragment : BaseFragment() {

    /**
     * The factory lambda is evaluated only when viewModel is first read, so viewModelFactory must
     * already be injected by onActivityCreated.
     */
    private val viewModel: PackagesViewModel by viewModels(factoryProducer = { viewModelFactory })

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var adapter: OrderRecord

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        observe(viewModel.packagesState, PackagesPageLambda(this))
        // Loading starts every time onActivityCreated runs, including after the fragment is
        // recreated.
        LiveUseCaseTask(
                viewModel.getPackages,
                LoadSummaryUseCase.Params(true),
                viewModel.packagesState,
                viewModel.appExceptionFactory,
                RetryLoadLambda(viewModel)
        ).execute()

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createContentView(inflater.context, R.layout.fragment_packages, 0, true)
    }
}
