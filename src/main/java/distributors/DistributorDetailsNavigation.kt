/*
 * Gets the details fragment's NavController and passes it to runIfFrom, together with the details
 * destination id and ContactUsNavigation as the action.
 */
package distributors

import androidx.navigation.fragment.NavHostFragment as Navigation
import app.navigation.runIfFrom
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.distributors.DistributorDetailsFragment

class DistributorDetailsNavigation(val f: DistributorDetailsFragment) : () -> Unit {
    override fun invoke() {
        Navigation.findNavController(f).runIfFrom(R.id.distributorDetailsFragment, ContactUsNavigation)
    }
}
