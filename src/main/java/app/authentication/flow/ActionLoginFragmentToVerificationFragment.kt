/*
 * Navigation directions from the login screen to verification, carrying the mobile number as the
 * only argument in the bundle.
 */
package app.authentication.flow

import android.os.Bundle
import com.ixvadex.cablevision.R.id as ResourceIds
import androidx.navigation.NavDirections

data class ActionLoginFragmentToVerificationFragment(val mobileNumber: String) : NavDirections {
        /**
         * Resolved once per instance from the generated resource ids.
         */
        private val actionId: Int = ResourceIds.action_loginFragment_to_verificationFragment

        override fun getActionId(): Int = actionId

        override fun getArguments(): Bundle = Bundle().apply {
            putString("mobileNumber", mobileNumber)
        }
    }
