/*
 * Function object that lets the proceed button take clicks again. Only isClickable changes, not
 * isEnabled, and a null fragment throws.
 */
package app.iptv.purchase

import com.google.android.material.button.MaterialButton
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.iptv.BuyLinkedIPTVAccountFragment

class EnableProceedAction2(val fragment: BuyLinkedIPTVAccountFragment?) : ()->Unit{
    override fun invoke() {
        fragment!!.requireView().findViewById<MaterialButton>(R.id.proceedButton).isClickable = true
    }
}
