/*
 * Records a tapped distributor in the view model and then opens the details screen.
 */
package distributors

import app.data2.Distributor
import androidx.navigation.ActionOnlyNavDirections as NavAction
import androidx.navigation.fragment.NavHostFragment as Navigation
import com.ixvadex.cablevision.R

class DistributorClickHandler(val fragment: DistributorsListFragment) : (Distributor) -> Unit {

    override fun invoke(d: Distributor) {
        fragment.viewModel.run { selectedDistributorLiveData.setValue(d) }
        Navigation.findNavController(fragment).run {
            // Navigation happens only from the distributors screen, so a click handled after
            // leaving that screen does nothing.
            if (currentDestination?.id == R.id.distributorsFragment)
                navigate(NavAction(R.id.action_distributorsFragment_to_distributorDetailsFragment))
        }
    }
}
