/*
 * Navigates from the account fragment to the promotions destination, with no arguments, navigation
 * options or extras.
 */
package account

import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.account.MyAccountFragment
import androidx.navigation.fragment.NavHostFragment as Navigation

class OpenPromotionsAction(val fragment: MyAccountFragment) : () -> Unit {
    override fun invoke() {
        Navigation.findNavController(fragment).navigate(R.id.myPromotionsFragment, null, null, null)
    }

}
