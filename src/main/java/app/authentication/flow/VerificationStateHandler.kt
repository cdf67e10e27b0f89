/*
 * Turns a registration state pair into the next step. The Int picks the case. A non-null String is
 * an error message, shown in a dialog whose action belongs to that case. A null String means
 * navigate directly through runIfFrom with the verification fragment's id. State 1 goes to
 * registration, 2 to the main activity and 3 back by popping, and any other number does nothing.
 */
package app.authentication.flow

import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.navigation.runIfFrom
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.authentication.VerificationFragment

internal class VerificationStateHandler(
    val fragment: VerificationFragment
) : Function1<Pair<Int, String?>, Unit> {

    override operator fun invoke(registrationState: Pair<Int, String?>) {
        // For example, Pair(2, null) opens the main activity, while Pair(2, "msg") only shows
        // "msg" with NavigateToOtpAction attached.
        when (registrationState.first) {
            1 -> {
                if (registrationState.second != null) {
                    // second cannot be null here, because Pair's fields are read-only and it was
                    // checked on the line above.
                    fragment.showErrorDialog(registrationState.second!!, NavigateToVerificationAction(fragment))
                }
                else {
                    fragment.findNavController().runIfFrom(
                        R.id.verificationFragment,
                        VerificationNavigateToRegister(fragment)
                    )
                }
            }
            2 -> {
                if (registrationState.second != null) {
                    fragment.showErrorDialog(registrationState.second!!, NavigateToOtpAction(fragment))
                }
                else {
                    fragment.findNavController().runIfFrom(
                        R.id.verificationFragment,
                        VerificationNavigateToMain(fragment)
                    )
                }
            }
            // 3: the code was refused or the session ended; back to login.
            3 -> {
                if (registrationState.second != null) {
                    fragment.showErrorDialog(registrationState.second!!, PopBackStackAction(fragment))
                }
                else {
                    fragment.findNavController().runIfFrom(R.id.verificationFragment) { popBackStack() }
                }
            }
        }
    }
}
