/*
 * Reacts to a successful account enrollment by showing a success dialog with the response's
 * message, or a stored fallback text when that message is null. However the dialog is dismissed,
 * including by its close button, AddExistingCvDismissListener runs for the fragment.
 */
package app.iptv.purchase

import android.widget.FrameLayout
import android.widget.TextView
import app.api.response.IptvAccountAddedResponse
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.iptv.AddExistingCVFragment

class EnrollSuccessHandler(
    val fragment: AddExistingCVFragment
) : (IptvAccountAddedResponse) -> Unit {

    override fun invoke(response: IptvAccountAddedResponse) {
        var msg = response.message
        if (msg == null) {
            msg = fragment.getString(R.string.enrolled_cv_account__success_message)
        }
        // No dialog appears if the fragment has lost its activity.
        val nullableActivity = fragment.activity ?: return

        val inflater = fragment.layoutInflater
        // The throwaway FrameLayout lets inflation resolve layout params, and attachToRoot false
        // leaves the view free for the dialog to own.
        val parent = FrameLayout(nullableActivity)
        val dialogView = inflater.inflate(R.layout.dialog_success, parent, false)

        val dialogBuilder = MaterialAlertDialogBuilder(nullableActivity, 0)
        dialogBuilder.setView(dialogView)
        dialogBuilder.setOnDismissListener(AddExistingCvDismissListener(fragment))

        // The dialog is created first so the close button's listener can capture it.
        val dialog = dialogBuilder.create()
        val messageView = dialogView.findViewById<TextView>(R.id.messageText)
        messageView.text = msg

        val closeButton = dialogView.findViewById<TextView>(R.id.closeButton)
        closeButton.setOnClickListener { dialog.dismiss() }

        dialog.show()
    }
}
