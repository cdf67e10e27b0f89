/*
 * Hosts the app's navigation graph and decides, through an intent extra, whether the splash screen
 * should skip straight to login.
 */
package com.ixvadex.cablevision.features.launch

import android.os.Bundle
import androidx.navigation.findNavController
import app.di.BaseActivity
import com.onesignal.m3_2
import com.ixvadex.cablevision.R

class RootActivity : BaseActivity() {

	/**
	 * Reads false when the intent or the extra is missing; evaluated once on first access.
	 */
	val showLogin by lazy { intent?.getBooleanExtra("show_login", false) == true }

	override fun onCreate(savedInstanceState: Bundle?) {
		// The theme is applied before super.onCreate so the window is built with it.
		setTheme(R.style.AppTheme)
		super.onCreate(savedInstanceState)
		inflateLayout(R.layout.activity_root, R.layout.toolbar_default, false, true)
		m3_2.f(false)
	}

	override fun onSupportNavigateUp(): Boolean {
		return findNavController(R.id.nav_host_fragment).navigateUp()
	}
}
