/*
 * Hosts MyProfileFragment in R.id.container, inside a layout inflated with the default toolbar and
 * no padding.
 */
package com.ixvadex.cablevision.features.account

import android.os.Bundle
import androidx.fragment.app.commit
import account.MyProfileFragment
import app.di.BaseActivity
import com.ixvadex.cablevision.R

class MyProfileActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflating first puts R.id.container in place before the fragment transaction targets it.
        inflateLayout(
            R.layout.activity_my_profile,
            R.layout.toolbar_default,
            padded = false,
            hasToolbar = true
        )

        // This runs only on first creation, so a restored MyProfileFragment is kept on
        // recreation.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                // replace removes any fragment already in the container before adding the new one.
                replace(R.id.container, MyProfileFragment())
            }
        }
    }
}
