/*
 * Handles the add-account result pair (accountId, hasError). When hasError is false it shows a
 * success dialog, and dismissing the dialog pops the screen. When it is true, the handler stores
 * accountId in the view model and moves to the verification screen.
 */
package app.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.pkg.BuildFlags
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.home.AddExistingAccountFragment

class AddAccountResultHandler(
    val fragment: AddExistingAccountFragment
) : (Pair<Long, Boolean>) -> kotlin.Unit {
    override fun invoke(result: Pair<Long, Boolean>) {
        val (accountId, hasError) = result
        if (!hasError) {
            val builder = MaterialAlertDialogBuilder(fragment.requireActivity(), 0)
            builder.setMessage(fragment.getString(R.string.account_added_success))
            builder.setPositiveButton(android.R.string.ok, null)
            builder.setOnDismissListener {
                // Leave the screen only while it is still the current destination.
                BuildFlags.runIfFrom(fragment.findNavController(), R.id.addExistingAccountFragment) { it.popBackStack() }
            }
            builder.show()
        } else {
            // Stored before navigating, so a later loadCustomerInformation on this view model
            // reads this id instead of its default 0.
            val viewModel = fragment.viewModel
            viewModel.value.accountId = accountId
            val controller = fragment.findNavController()
            val destination = controller.currentDestination
            // Navigates only from addExistingAccountFragment, because NavController throws when
            // the action is not reachable from the current destination, for example after the user
            // has already left.
            if (destination != null && destination.id == R.id.addExistingAccountFragment) {
                controller.navigate(ActionOnlyNavDirections(R.id.action_addExistingAccountFragment_to_existingAccountVerificationFragment))
            }

        }
    }
}
