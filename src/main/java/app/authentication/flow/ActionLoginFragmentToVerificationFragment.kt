package app.authentication.flow

import android.os.Bundle
import com.ixvadex.cablevision.R.id as ResourceIds
import i1.w_2

data class ActionLoginFragmentToVerificationFragment(val mobileNumber: String) : w_2 {
        val actionId: Int = ResourceIds.action_loginFragment_to_verificationFragment

        override fun b(): Int = actionId

        override fun a(): Bundle = Bundle().apply {
            // The "mobileNumber" key carries the number as the destination's argument.
            putString("mobileNumber", mobileNumber)
        }
    }
