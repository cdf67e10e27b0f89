/*
 * Builds the single navigation action from the offer screen to the buy-new-account form. It
 * carries the free_account flag in a fresh Bundle on each getArguments call.
 */
package com.ixvadex.cablevision.features.iptv

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixvadex.cablevision.R

/**
 * Navigation actions of the buy-new-account offer screen, as the main graph declares them.
 */
class BuyNewCvAccountCTAFragmentDirections private constructor() {

    /**
     * Being a data class, two directions with the same flag compare equal; the flag defaults to
     * false.
     */
    private data class ActionBuyNewCvAccountCTAFragmentToBuyNewCvAccountFragment(val freeAccount: Boolean = false) : NavDirections {
        override fun getActionId(): Int = R.id.action_buyNewCvAccountCTAFragment_to_buyNewCvAccountFragment

        override fun getArguments(): Bundle = Bundle().apply { putBoolean("free_account", freeAccount) }
    }

    companion object {
        fun actionBuyNewCvAccountCTAFragmentToBuyNewCvAccountFragment(freeAccount: Boolean = false): NavDirections =
            ActionBuyNewCvAccountCTAFragmentToBuyNewCvAccountFragment(freeAccount)
    }
}
