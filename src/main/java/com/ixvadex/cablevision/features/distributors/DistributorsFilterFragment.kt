/*
 * Runs the distributor filter screen. It shares the activity-scoped DistributorsViewModel, binds
 * filterDataLiveData to FilterSpinnersBinder, asks the view model to load filter data, and wires
 * the locate button.
 */
package com.ixvadex.cablevision.features.distributors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import app.observer.observe
import account.ViewClickHandler
import app.di.BaseFragment
import com.google.android.material.button.MaterialButton
import com.ixvadex.cablevision.R
import distributors.DistributorsViewModel
import distributors.FilterSpinnersBinder
import javax.inject.Inject
import app.observer.MapViewModelFactory

class DistributorsFilterFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    val viewModel: DistributorsViewModel by run {
        if (DistributorsViewModel::class.java.canonicalName == null) {
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        }
        // Scoped to the activity's store, so filter choices made here reach the same instance that
        // the details screen reads.
        ViewModelLazy(DistributorsViewModel::class, { requireActivity().viewModelStore }, { viewModelFactory })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binder is attached before loadFilterData is called, so it is registered when the
        // loaded data is posted; loading runs again whenever the view is recreated.
        observe(viewModel.filterDataLiveData, FilterSpinnersBinder(this))
        viewModel.loadFilterData()
        requireView().findViewById<MaterialButton>(R.id.locateButton).setOnClickListener(ViewClickHandler(5, this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        createContentView(inflater.context, R.layout.fragment_distributors_filter, 0, true)
}
