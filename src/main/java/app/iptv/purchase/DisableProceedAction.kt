/*
 * Makes the buy-new-account screen's proceed button unclickable, finding it by id in the
 * fragment's view; requireView throws if that view is gone.
 */
package app.iptv.purchase

import com.google.android.material.button.MaterialButton
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.iptv.BuyNewIPTVAccountFragment

class DisableProceedAction(private val fragment: BuyNewIPTVAccountFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireView().findViewById<MaterialButton>(R.id.proceedButton)
            .isClickable = false
    }
}
