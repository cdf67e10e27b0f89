/*
 * Handles a verification error message. It turns off the fragment's loading state, then shows the
 * message in a dialog that can only be left through its close button.
 */
package promotion.osn

import app.di.DialogClickListener2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.promotion.OsnStreamVerificationFragment

class VerificationErrorHandler(private val fragment: OsnStreamVerificationFragment) :
    Function1<String, Unit> {

    override fun invoke(it: String) {
        fragment.updateLoading(false, false)
        // If the fragment has no activity, no dialog is shown, but the loading update has already
        // run.
        fragment.activity?.run {
            MaterialAlertDialogBuilder(this)
                .setMessage(it)
                .setPositiveButton(
                    R.string.close,
                    DialogClickListener2(2, fragment)
                ).setCancelable(false).show()
        }
    }

}
