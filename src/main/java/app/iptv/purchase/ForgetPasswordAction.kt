/*
 * Starts the forgot-password request with just the username field's text, running the view model's
 * forgetPasswordUseCase with forgetPasswordResult as the target for the outcome.
 */
package app.iptv.purchase

import app.basket.data.LoginUseCase
import app.di.executeWith
import app.ui.getText
import com.google.android.material.textfield.TextInputLayout
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.iptv.AddExistingCVFragment

class ForgetPasswordAction(private val fragment: AddExistingCVFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.value.run {
            val username =
                fragment.requireView().findViewById<TextInputLayout>(R.id.usernameLayout).getText()

            // Whatever the field holds, empty text included, is sent as it is, with no check here.
            forgetPasswordUseCase.executeWith(
                params = LoginUseCase.Params(username),
                forgetPasswordResult,
                appExceptionFactory,
            )
        }
    }
}
