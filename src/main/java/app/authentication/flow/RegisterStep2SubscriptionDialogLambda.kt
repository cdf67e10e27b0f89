/*
 * Shows a dialog asking whether the user already has a subscription. The layout is inflated
 * against a throwaway FrameLayout so its root layout parameters resolve without attaching it. The
 * dialog is built with theme 0 and shown, and then its yes and no buttons get listeners that each
 * receive the fragment and the shown dialog.
 */
package app.authentication.flow

import android.widget.FrameLayout
import app.di.MultiActionClickListener
import app.di.ClickHandler
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import com.google.android.material.button.MaterialButton
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.R.id as ResourceIds
import com.ixvadex.cablevision.features.authentication.RegisterStep2Fragment

class RegisterStep2SubscriptionDialogLambda(val f: RegisterStep2Fragment) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        val dialogView = f.layoutInflater.inflate(R.layout.dialog_registration_has_subscription, FrameLayout(f.requireContext()), false)
        val builder = AlertDialogBuilder(f.requireContext(), 0)
        builder.setView(dialogView)
        val alertDialog = builder.show()
        dialogView.findViewById<MaterialButton>(ResourceIds.yesButton).setOnClickListener(MultiActionClickListener(3, f, alertDialog))
        dialogView.findViewById<MaterialButton>(ResourceIds.noButton).setOnClickListener(ClickHandler(2, f, alertDialog))
    }
}
