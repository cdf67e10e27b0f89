/*
 * Hosts the live chat screen: it inflates the chat layout with the default toolbar, shows the up
 * arrow, and sends up-navigation through BuildFlags.navigateUp using the nav host's controller.
 */
package com.ixvadex.cablevision.features.chat

import android.os.Bundle
import androidx.navigation.Navigation
import app.di.BaseActivity
import com.ixvadex.cablevision.R
import app.pkg.BuildFlags

class LiveChatActivity : BaseActivity() {

    override fun onSupportNavigateUp(): Boolean {
        BuildFlags.navigateUp(Navigation.findNavController(this, R.id.nav_host_fragment), this)
        // Always reports the up event as handled, whatever navigateUp did.
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        inflateLayout(R.layout.activity_live_chat, R.layout.toolbar_default, false, true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
