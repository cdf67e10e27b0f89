/*
 * Shows channel results from ChannelsViewModel, which is scoped to the activity and so shared with
 * the other channel screens there. ChannelResultsObserver renders channelsState, and loadChannels
 * is requested once the observer is attached.
 */
package com.ixvadex.cablevision.features.channels

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.channels.ChannelResultsObserver
import app.channels.ChannelsViewModel
import app.di.BaseFragment
import app.observer.MapViewModelFactory
import app.observer.observe
import com.ixvadex.cablevision.R
import javax.inject.Inject

/** The channels that the satellite filter finds. */
class ChannelResultsFragment : BaseFragment() {

	companion object {
		const val DEFAULT_FLAG = 0
	}

	@Inject
	lateinit var viewModelFactory: MapViewModelFactory

	val viewModel by activityViewModels<ChannelsViewModel> { viewModelFactory }

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return createContentView(inflater.context, R.layout.fragment_channels, 0, true)
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		observe(viewModel.channelsState, ChannelResultsObserver(this))
		// Runs on every onActivityCreated, so each recreated view asks for a fresh load.
		viewModel.loadChannels()
	}
}
