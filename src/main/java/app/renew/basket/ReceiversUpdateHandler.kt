/*
 * Binds loaded packages into RenewPackagesFragment and turns the receivers picker back on.
 */
package app.renew.basket

import androidx.constraintlayout.widget.ConstraintLayout
import app.api.response.AccountPackagesResponse
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.renew.RenewPackagesFragment
import kotlin.jvm.internal.Lambda

/** Binds the loaded packages and re-enables the receivers picker. */
class ReceiversUpdateHandler(
    val fragment: RenewPackagesFragment
) : Lambda<Unit>(1), (AccountPackagesResponse) -> Unit {
    override fun invoke(packages: AccountPackagesResponse) {
            RenewPackagesFragment.bindState(fragment, packages)
            // This undoes the disable done in ReceiversLoadedHandler. It runs only after bindState
            // returns.
            fragment.view!!.findViewById<ConstraintLayout>(R.id.receivers).isEnabled = true
        }
}
