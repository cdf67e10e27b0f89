/*
 * Pairs a tab bar with a ViewPager whose pages come from ChannelsPagerAdapter, and titles each tab
 * from tabTitles by position. The Filter button hands runIfFrom the id channelsFragment and a
 * NavigateToFilterAction built with the shown tab's index.
 */
package com.ixvadex.cablevision.features.channels

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.channels.ChannelsPagerAdapter
import app.channels.NavigateToFilterAction
import app.di.BaseFragment
import app.navigation.runIfFrom
import app.observer.MapViewModelFactory
import app.session.OrderRecord
import com.google.android.material.tabs.TabLayoutMediator
import com.ixvadex.cablevision.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_channels_parent.*

/**
 * Satellite and CV+ streaming channels in two tabs; Filter opens the filter of the tab shown
 * (type 0 satellite, 1 streaming).
 */
class ChannelsParentFragment : BaseFragment() {

	companion object {
		const val DEFAULT_FLAG = 0
	}

	@Inject
	lateinit var viewModelFactory: MapViewModelFactory

	/** The session, under the name its injector assigns. */
	@Inject
	lateinit var tabAdapter: OrderRecord

	lateinit var tabTitles: Array<String>

	private var mediator: TabLayoutMediator? = null

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return createContentView(inflater.context, R.layout.fragment_channels_parent, 0, false)
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// The titles are set before the mediator is built, because its callback indexes tabTitles
		// by position. A page position above 1 would throw there.
		tabTitles = arrayOf(getString(R.string.satellite), getString(R.string.cv_plus_streaming))
		channelsVP.adapter = ChannelsPagerAdapter(this)
		// A mediator left from an earlier view is detached before the new one attaches, so the tab
		// bar is not bound twice.
		mediator?.detach()
		mediator = TabLayoutMediator(channelsTabs, channelsVP) { tab, position -> tab.text = tabTitles[position] }
		mediator?.attach()
		filterButton.setOnClickListener {
			findNavController().runIfFrom(R.id.channelsFragment, NavigateToFilterAction(channelsVP.currentItem))
		}
	}

	override fun onScreenReady() {
		appCompatDelegate?.setTitle(R.string.channels)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Unhooks the mediator from the views being destroyed; the field keeps the detached
		// instance until the next view replaces it.
		mediator?.detach()
	}
}
