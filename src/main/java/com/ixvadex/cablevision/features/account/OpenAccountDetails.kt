/*
 * Navigates from accountManagementFragment to the account details fragment with an empty argument
 * bundle, no extras and AccountNavOptions. AccountNavOptions removes accountManagementFragment
 * from the back stack.
 */
package com.ixvadex.cablevision.features.account

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.navOptions
import com.ixvadex.cablevision.R

internal object OpenAccountDetails : (NavController) -> Unit {
    override fun invoke(it: NavController) = it.navigate(
        R.id.action_accountManagementFragment_to_accountManagementDetailsFragment,
        Bundle(),
        navOptions(AccountNavOptions),
        null
    )
}
