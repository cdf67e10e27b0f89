/*
 * Opens a map screen for one job, taking the job id from the intent and handing it to the map
 * fragment declared in the layout.
 */
package com.ixvadex.cablevision.features.orders

import android.os.Bundle
import app.di.BaseActivity
import com.ixranix.clients.map.MapsFragment
import com.ixvadex.cablevision.R

class TrackOrderStatusActivity : BaseActivity() {

	/**
	 * An absent extra becomes an empty string rather than null.
	 */
	private val jobId by lazy { intent.getStringExtra("key__job_id").orEmpty() }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		inflateLayout(R.layout.activity_track_order_status, R.layout.toolbar_default, true, true)
		supportActionBar?.show()
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		MapsFragment.apiKey = "YOUR_MAPS_API_KEY"
		(supportFragmentManager.findFragmentByTag("TrackFragment") as MapsFragment).pendingQuery =
			jobId
		loadingLayout?.showContent()
	}
}
