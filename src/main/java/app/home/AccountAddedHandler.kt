/*
 * Shows a confirmation dialog after an account is added. Control returns to the fragment only when
 * the user closes the dialog.
 */
package app.home

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.home.ExistingAccountVerificationFragment
import kotlin.jvm.internal.Lambda

class AccountAddedHandler(val fragment: ExistingAccountVerificationFragment)
    : Lambda<Unit>(1), (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        val builder = MaterialAlertDialogBuilder(fragment.requireActivity())
        builder.setMessage(fragment.getString(R.string.account_added_success))
        // A null listener means OK only closes the dialog; the follow-up work is in the dismiss
        // listener below.
        builder.setPositiveButton(android.R.string.ok, null)
        // This fires on any dismissal, so OK, back or an outside tap all lead to onAccountAdded.
        builder.setOnDismissListener { fragment.onAccountAdded() }
        builder.show()
    }
}
