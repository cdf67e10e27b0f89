/*
 * Inflates the inbox layout with an image toolbar and attaches InboxNavListener to the nav host,
 * so destination changes reach this activity. The up button goes through
 * navigateUpWithClearedState.
 */
package com.ixvadex.cablevision.features.inbox

import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import app.di.BaseActivity
import app.inbox.InboxNavListener
import app.navigation.navigateUpWithClearedState
import com.ixvadex.cablevision.R

/** Hosts the inbox graph (list, then details); the toolbar image shows on the details screen only. */
class InboxActivity : BaseActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		inflateLayout(R.layout.activity_inbox, R.layout.toolbar_default_iptv_with_image, false, true)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		findNavController(R.id.nav_host_inbox).addOnDestinationChangedListener(InboxNavListener(this))
	}

	override fun onSupportNavigateUp(): Boolean {
		findNavController(R.id.nav_host_inbox).navigateUpWithClearedState(this)
		return true
	}

	/**
	 * Lets the listener reach the toolbar image by id; the result is nullable, so callers must
	 * handle a missing view.
	 */
	fun findToolbarImage(id: Int): View? = findCachedViewById(id)
}
