package app.authentication.flow

import android.widget.FrameLayout
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import app.navigation.runIfFrom
import app.di.ClickHandler
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import com.google.android.material.button.MaterialButton
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.R.id as ResourceIds
import com.ixvadex.cablevision.features.authentication.RegisterStep2Fragment

class RegisterStep2SubscriptionDialogLambda(val f: RegisterStep2Fragment) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        // A throwaway FrameLayout gives layout params to resolve against, while false keeps the
        // view unattached.
        val dialogView = f.layoutInflater.inflate(R.layout.dialog_registration_has_subscription, FrameLayout(f.requireContext()), false)
        val builder = AlertDialogBuilder(f.requireContext(), 0)
        builder.setView(dialogView)
        val alertDialog = builder.show()
        // Listeners are set after the dialog is built because each receives that dialog instance.
        // Yes: link the subscription by smart card (MultiActionClickListener kind 3).
        dialogView.findViewById<MaterialButton>(ResourceIds.yesButton)?.setOnClickListener {
            NavHostFragment.findNavController(f).runIfFrom(ResourceIds.registerStep2Fragment) {
                navigate(ActionOnlyNavDirections(ResourceIds.action_registerStep2Fragment_to_registerSmartcardFragment))
            }
            alertDialog.dismiss()
        }
        dialogView.findViewById<MaterialButton>(ResourceIds.noButton).setOnClickListener(ClickHandler(2, f, alertDialog))
    }
}
