/*
 * Shows a forgot-password reply in a custom dialog whose close button is wired through
 * AlertDismissClickListener and whose dismissal goes to DialogDismissListener.
 */
package app.iptv.purchase

import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.iptv.AddExistingCVFragment

class ShowForgotPasswordDialogAction(private val fragment: AddExistingCVFragment) :
    (String) -> Unit {
    override fun invoke(message: String) {
        fragment.activity?.let {
            // A throwaway FrameLayout supplies layout params for inflation without attaching the
            // view, since attachToRoot is false.
            val contentView =
                fragment.layoutInflater.inflate(
                    R.layout.dialog_forget_password,
                    FrameLayout(it),
                    false
                )
            // The dialog is created but not shown before the close button is wired, because that
            // listener needs the dialog instance.
            val dialog =
                MaterialAlertDialogBuilder(it)
                    .setView(contentView)
                    .setOnDismissListener(DialogDismissListener(0, fragment))
                    .create()
            contentView.findViewById<TextView>(R.id.messageText).text = message
            contentView.findViewById<TextView>(R.id.closeButton).setOnClickListener(AlertDismissClickListener(dialog, 0))
            dialog.show()
        }
    }
}
