/*
 * Ignores its Unit argument and hands runIfFrom the registerProfileVerificationFragment
 * destination id together with a FinishActivityAction built on the same fragment.
 */
package app.authentication.flow

import androidx.navigation.fragment.NavHostFragment
import app.navigation.runIfFrom
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.authentication.RegisterProfileVerificationFragment

internal class NavigateToMainAction(private val fragment: RegisterProfileVerificationFragment) : (Unit) -> Unit {
    override fun invoke(v: Unit) {
        NavHostFragment.findNavController(fragment).runIfFrom(R.id.registerProfileVerificationFragment, FinishActivityAction(fragment))
    }
}
