package com.ixvadex.cablevision.features.account

import android.os.Bundle
import androidx.navigation.Navigation
import app.di.BaseActivity
import app.pkg.BuildFlags
import com.ixvadex.cablevision.R

/**
 * Hosts the linked accounts graph. Opened with the extra key__selected_account it goes straight to
 * that account's details.
 */
class AccountManagementActivity : BaseActivity() {

    /** The account to open, or null when none was passed (-1 is no account). */
    val accountId: Long? by lazy {
        intent.getLongExtra(KEY_SELECTED_ACCOUNT, -1L).takeIf { it != -1L }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateLayout(R.layout.activity_account_management, R.layout.toolbar_default, false, true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        BuildFlags.navigateUp(Navigation.findNavController(this, R.id.nav_host_fragment), this)
        return true
    }

    companion object {
        const val KEY_SELECTED_ACCOUNT = "key__selected_account"
    }
}
