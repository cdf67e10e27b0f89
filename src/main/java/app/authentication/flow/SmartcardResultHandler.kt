/*
 * Handles the (Long, Boolean) result of the smartcard step. A false flag opens the main activity
 * and finishes the current one. A true flag saves the Long as the view model's timestamp and moves
 * on to profile verification.
 */
package app.authentication.flow

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.authentication.RegisterSmartcardFragment

internal class SmartcardResultHandler(private val fragment: RegisterSmartcardFragment) : (Pair<Long, Boolean>) -> Unit {
    override fun invoke(param: Pair<Long, Boolean>) {
        val (timestamp, error) = param
        with(fragment) {
            if (!error) {
                NavHostFragment.findNavController(this).navigate(R.id.mainActivity2, null, null, null)
                activity?.finish()
            } else {
                viewModel.timestamp = timestamp
                NavHostFragment.findNavController(this).apply {
                    // The action id belongs to registerSmartcardFragment, so it is only used while
                    // that is the current destination; from anywhere else navigate would throw.
                    if (currentDestination?.id == R.id.registerSmartcardFragment)
                        navigate(ActionOnlyNavDirections(R.id.action_registerSmartcardFragment_to_registerProfileVerificationFragment))
                }
            }
        }
    }

}
