package app.authentication.flow

import android.widget.FrameLayout
import androidx.appcompat.app.b_2
import app.di.ClickHandler
import app.di.MultiActionClickListener
import c7.b_2 as AlertDialogBuilder
import com.google.android.material.button.MaterialButton
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.R.id as ResourceIds
import com.ixvadex.cablevision.features.authentication.RegisterStep2Fragment

class RegisterStep2SubscriptionDialogLambda(val f: RegisterStep2Fragment) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        // A throwaway FrameLayout gives layout params to resolve against, while false keeps the
        // view unattached.
        val dialogView = f.layoutInflater.inflate(R.layout.dialog_registration_has_subscription, FrameLayout(f.b0()), false)
        val builder: b_2.a_2 = AlertDialogBuilder(f.b0(), 0)
        builder.a.s = dialogView
        val alertDialog = builder.b()
        // Listeners are set after the dialog is built because each receives that dialog instance.
        dialogView.findViewById<MaterialButton>(ResourceIds.yesButton).setOnClickListener(MultiActionClickListener(3, f, alertDialog))
        dialogView.findViewById<MaterialButton>(ResourceIds.noButton).setOnClickListener(ClickHandler(2, f, alertDialog))
    }
}
