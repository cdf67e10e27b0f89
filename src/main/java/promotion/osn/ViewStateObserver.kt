/*
 * Turns each resource state from the stream screen into UI. Loading shows a progress dialog.
 * Success navigates to verification with the pending form values and then clears them. An error
 * shows either a plain message or a retry dialog. An expired key is passed to the fragment.
 */
package promotion.osn

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.di.RootActivityClickListener
import app.di2.Resource
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.promotion.OsnStreamFragment

class ViewStateObserver<T>(private val fragment: OsnStreamFragment) :
    Observer<Resource<*>> {

    /**
     * A null state matches none of the branches and is ignored.
     */
    override fun onChanged(state: Resource<*>?) {
        if (state is Resource.Loading) {
            fragment.showProgressDialog(fragment.getString(R.string.loading_))
        } else if (state is Resource.Success) {
            fragment.dismissProgressDialog()
            // The bundle keys must match what VerificationArgs.fromBundle reads, or that call
            // throws.
            fragment.findNavController().navigate(
                R.id.action_osnStreamFragment_to_osnStreamVerificationFragment,
                Bundle().apply {
                    putString("smartcard", fragment.selectedReceiver?.serialNumber ?: "")
                    putString("firstname", fragment.pendingValue1)
                    putString("lastname", fragment.pendingValue2)
                    putString("email", fragment.pendingValue3)
                },
                null,
                null
            )
            // The fields are cleared only after the bundle has copied them, so the navigation
            // still carries the entered values.
            fragment.pendingValue1 = ""
            fragment.pendingValue2 = ""
            fragment.pendingValue3 = ""
        } else if (state is Resource.Error) {
            fragment.dismissProgressDialog()
            // Without an action, the error is only shown as a message. With one, the retry button
            // runs the action through RootActivityClickListener and close does nothing else.
            if (state.action == null) {
                fragment.showActivityMessage(state.message)
            } else {
                MaterialAlertDialogBuilder(fragment.requireContext())
                    .setMessage(state.message)
                    .setPositiveButton(
                        fragment.getString(R.string.retry),
                        RootActivityClickListener(1, state.action)
                    ).setNegativeButton(fragment.getString(R.string.close), null).show()
            }
        } else if (state is Resource.KeyExpired) {
            // Every branch except loading dismisses the progress dialog first.
            fragment.dismissProgressDialog()
            fragment.onKeyExpired(state.message, state.action)
        }
    }
}
