package promotion.osn

import android.content.DialogInterface
import androidx.navigation.fragment.findNavController
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.promotion.OsnStreamVerificationFragment

/**
 * Close on the code screen's dialogs (the verification branch of the merged
 * `app.di.DialogClickListener2`): while the code screen is current, goes back to the promotions.
 */
class BackToPromotionsListener(private val fragment: OsnStreamVerificationFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (fragment.activity == null) return
        val navController = fragment.findNavController()
        if (navController.currentDestination?.id == R.id.osnStreamVerificationFragment) {
            navController.popBackStack(R.id.myPromotionsFragment, false)
        }
    }
}
