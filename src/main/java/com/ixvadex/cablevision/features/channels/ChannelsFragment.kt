/*
 * Shows the satellite channel list from the activity's ChannelsViewModel through
 * ChannelsListObserver, and narrows it by the text in the search box.
 */
package com.ixvadex.cablevision.features.channels

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import app.channels.ChannelsAdapter
import app.channels.ChannelsListObserver
import app.channels.ChannelsViewModel
import app.di.BaseFragment
import app.observer.MapViewModelFactory
import app.observer.observe
import com.ixvadex.cablevision.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_channels.*

/** The satellite channel line-up for the current filter, searchable by name. */
class ChannelsFragment : BaseFragment() {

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
		observe(viewModel.channelsState, ChannelsListObserver(this))
		// The search only filters the adapter already set. Before the first list arrives, the safe
		// cast yields null and typing does nothing. A null text is passed on as an empty string.
		searchLayout.editText?.doAfterTextChanged { text ->
			(channelsRV.adapter as? ChannelsAdapter)?.filter(text ?: "")
		}
		// Requested on each view creation, after the observer and the search listener are
		// attached.
		viewModel.loadChannels()
	}
}
