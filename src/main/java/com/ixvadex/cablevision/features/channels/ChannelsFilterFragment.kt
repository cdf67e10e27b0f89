/*
 * Fills three spinners with filter options for satellite or streaming channels, chosen by the
 * "type" argument. Type 0 observes filterDataState through ChannelsFilterDataObserver and starts
 * FilterDataLoader. Any other type observes streamingFilterState and starts
 * StreamingFilterDataLoader. The view model belongs to the activity and is shared with the channel
 * lists, and Apply's click goes to ClickHandler2 with this fragment.
 */
package com.ixvadex.cablevision.features.channels

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.activityViewModels
import app.channels.ChannelsFilterData
import app.channels.ChannelsFilterDataObserver
import app.channels.ChannelsFilterParamsObserver
import app.channels.ChannelsViewModel
import app.channels.FilterDataLoader
import app.channels.StreamingFilterDataLoader
import app.di.BaseFragment
import app.di.ClickHandler2
import app.observer.MapViewModelFactory
import app.observer.observe
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.ui.spinner.MaterialSpinner
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_channels_filter.*

/**
 * Package, category and audio of the satellite (argument "type" 0) or streaming (1) channels;
 * Apply keeps them in the shared view model and goes back.
 */
class ChannelsFilterFragment : BaseFragment() {

	companion object {
		/** Fills the three spinners with the loaded options. */
		@JvmStatic
		fun populateSpinners(fragment: ChannelsFilterFragment, data: ChannelsFilterData) {
			val context = fragment.requireContext()
			(fragment.findCachedViewById(R.id.packagesSpinner) as MaterialSpinner)
				.setAdapter(ArrayAdapter(context, R.layout.support_simple_spinner_dropdown_item, data.packages))
			(fragment.findCachedViewById(R.id.categorySpinner) as MaterialSpinner)
				.setAdapter(ArrayAdapter(context, R.layout.support_simple_spinner_dropdown_item, data.categories))
			(fragment.findCachedViewById(R.id.audioSpinner) as MaterialSpinner)
				.setAdapter(ArrayAdapter(context, R.layout.support_simple_spinner_dropdown_item, data.audioTypes))
		}
	}

	@Inject
	lateinit var viewModelFactory: MapViewModelFactory

	val filterViewModel by activityViewModels<ChannelsViewModel> { viewModelFactory }

	// Read once, on first use. requireArguments throws if the fragment was created without
	// arguments, and a missing "type" key reads as 0, which selects the satellite branch.
	val filterType by lazy { requireArguments().getInt("type") }

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return createContentView(inflater.context, R.layout.fragment_channels_filter, 0, true)
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// Every value other than 0, not only 1, takes the streaming branch.
		if (filterType == 0) {
			observe(filterViewModel.filterDataState, ChannelsFilterDataObserver(this))
			FilterDataLoader(filterViewModel).invoke()
		} else {
			observe(filterViewModel.streamingFilterState, ChannelsFilterParamsObserver(this))
			StreamingFilterDataLoader(filterViewModel).invoke()
		}
		applyButton.setOnClickListener(ClickHandler2(4, this))
	}

	override fun onScreenReady() {
		appCompatDelegate?.setTitle(R.string.filter)
		appCompatDelegate?.setDisplayHomeAsUpEnabled(true)
	}
}
