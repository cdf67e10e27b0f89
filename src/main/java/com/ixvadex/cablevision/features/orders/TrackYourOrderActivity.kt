/*
 * Hosts the order-tracking navigation graph under a tabbed toolbar, and lets its fragments show or
 * hide the tabs.
 */
package com.ixvadex.cablevision.features.orders

import android.os.Bundle
import androidx.navigation.findNavController
import app.di.BaseActivity
import app.navigation.navigateUpWithClearedState
import com.ixvadex.cablevision.ui.changeVisibility
import com.ixvadex.cablevision.R
import kotlinx.android.synthetic.main.toolbar_with_tabs.*

class TrackYourOrderActivity : BaseActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		inflateLayout(R.layout.activity_track_your_order, R.layout.toolbar_with_tabs, false, true)
	}

	override fun onSupportNavigateUp(): Boolean {
		// Up navigation goes through the nav host's helper, and the method reports true whatever
		// that helper does.
		findNavController(R.id.nav_host_track_your_order).navigateUpWithClearedState(this)
		return true
	}

	// Called by the child fragments from onScreenReady: the list screen shows the tabs and the
	// details screen hides them.
	fun setTabsVisible(isVisible: Boolean) {
		tabs.changeVisibility(isVisible)
	}
}
