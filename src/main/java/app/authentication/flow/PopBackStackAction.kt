/*
 * Pops the top destination off the verification fragment's back stack; popBackStack's Boolean
 * result, false when nothing was popped, is ignored.
 */
package app.authentication.flow

import androidx.navigation.fragment.NavHostFragment
import com.ixvadex.cablevision.features.authentication.VerificationFragment

internal class PopBackStackAction(private val fragment: VerificationFragment) : () -> Unit {
    override fun invoke() {
        NavHostFragment.findNavController(fragment).popBackStack()
    }
}
