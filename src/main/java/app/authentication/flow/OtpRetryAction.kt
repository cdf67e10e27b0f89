/*
 * Re-runs verifyOtp with the same mobile number and code; RegisterViewModel attaches it to the
 * error for code 13.
 */
package app.authentication.flow

internal class OtpRetryAction(private val viewModel: RegisterViewModel, private val mobileNumber: String, private val otp: String) : () -> Unit {
    override fun invoke() {
        viewModel.verifyOtp(mobileNumber, otp)
    }
}
