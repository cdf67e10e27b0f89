/*
 * Starts sending a one-time code. It reads the mobile number from the login form, formats it
 * through PhoneFormatter, marks sendOtpState as loading and runs sendOTP, whose ViewModelCallback
 * later writes success or error into that same state.
 */
package app.authentication.flow

import app.account.SendOtpUseCase
import app.di2.Resource
import app.text.PhoneFormatter
import app.text.TextInputUtils
import com.google.android.material.textfield.TextInputLayout
import com.ixvadex.cablevision.R.id as ResourceIds
import com.ixvadex.cablevision.features.authentication.LoginFragment

class LoginSendOtpLambda(val f: LoginFragment): Function0<Unit> {
    override fun invoke() {
        with(f.viewModel) {
            val mobileNumber = TextInputUtils.requireText(f.findCachedViewById(ResourceIds.mobileNumber) as TextInputLayout)
            val formattedNumber = PhoneFormatter.format(4, mobileNumber)
            sendOtpState.value = Resource.Loading()
            sendOTP.execute(SendOtpUseCase.Params(formattedNumber), ViewModelCallback(this, appExceptionFactory))
        }
    }
}
