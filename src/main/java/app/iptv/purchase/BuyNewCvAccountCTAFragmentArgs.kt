/*
 * Navigation arguments for a screen, holding one flag, freeAccount, read from a Bundle under the
 * key free_account.
 */
package app.iptv.purchase

import android.os.Bundle
import androidx.navigation.NavArgs

data class BuyNewCvAccountCTAFragmentArgs(
    val freeAccount: Boolean = false,
) : NavArgs {
    @Suppress(
        "UNCHECKED_CAST",
        "DEPRECATION",
    )
    companion object {
        @JvmStatic fun fromBundle(bundle: Bundle): BuyNewCvAccountCTAFragmentArgs {
            bundle.setClassLoader(BuyNewCvAccountCTAFragmentArgs::class.java.classLoader)
            val __freeAccount: Boolean
            // A missing key yields false, matching the constructor default, so a Bundle without
            // that entry still builds valid args.
            if (bundle.containsKey("free_account") ) {
                __freeAccount = bundle.getBoolean("free_account")
            } else {
                __freeAccount = false
            }
            return BuyNewCvAccountCTAFragmentArgs(__freeAccount)
        }
    }

}
