/*
 * Counterpart of DisableProceedAction that makes the proceed button, found by id, clickable again;
 * it throws if the fragment has no view.
 */
package app.iptv.purchase

import com.google.android.material.button.MaterialButton
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.iptv.BuyNewIPTVAccountFragment

class EnableProceedAction(private val fragment: BuyNewIPTVAccountFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireView().findViewById<MaterialButton>(R.id.proceedButton)
            .setClickable(true)
    }
}
