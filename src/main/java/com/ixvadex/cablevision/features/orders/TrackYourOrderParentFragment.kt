/*
 * Shows the orders as pages in a ViewPager whose tabs live in the activity's toolbar, linked by a
 * TabLayoutMediator that is rebuilt each time the view is created and detached when the view goes.
 */
package com.ixvadex.cablevision.features.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.BaseFragment
import orders.ui.OrdersTabTitles
import com.google.android.material.tabs.TabLayoutMediator
import com.ixvadex.cablevision.R
import kotlinx.android.synthetic.main.fragment_track_your_order_parent.*
import orders.ui.OrdersPagerAdapter

class TrackYourOrderParentFragment : BaseFragment() {

	private var mediator: TabLayoutMediator? = null

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return createContentView(inflater.context, R.layout.fragment_track_your_order_parent, 0, false)
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// A mediator left from an earlier view is detached first, so two mediators never drive the
		// same tabs.
		mediator?.detach()
		mediator = TabLayoutMediator(
			requireActivity().findViewById(R.id.tabs),
			ordersVP,
			OrdersTabTitles(this)
		)
		// The adapter must be set before attach, because TabLayoutMediator refuses to attach to a
		// pager without one.
		ordersVP.adapter = OrdersPagerAdapter(this)
		mediator?.attach()
	}

	override fun onScreenReady() {
		(activity as? TrackYourOrderActivity)?.setTabsVisible(true)
		appCompatDelegate?.setTitle(R.string.track_your_order)
		appCompatDelegate?.setDisplayHomeAsUpEnabled(true)
		appCompatDelegate?.show()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		mediator?.detach()
	}
}
