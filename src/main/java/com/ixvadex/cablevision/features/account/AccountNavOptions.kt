/*
 * Navigation options that pop the back stack up to and including accountManagementFragment.
 */
package com.ixvadex.cablevision.features.account

import androidx.navigation.NavOptionsBuilder
import com.ixvadex.cablevision.R

internal object AccountNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.popUpTo(R.id.accountManagementFragment) {
            inclusive = true
        }
    }
}
