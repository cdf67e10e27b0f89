/*
 * Same shape as NavigateToOtpAction, but the action given to runIfFrom with the
 * verificationFragment destination id is VerificationNavigateToRegister.
 */
package app.authentication.flow

import app.navigation.runIfFrom
import androidx.navigation.fragment.NavHostFragment
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.authentication.VerificationFragment

internal class NavigateToVerificationAction(private val fragment: VerificationFragment) : () -> Unit {
    override fun invoke() {
        NavHostFragment.findNavController(fragment).runIfFrom(R.id.verificationFragment, VerificationNavigateToRegister(fragment))
    }
}
