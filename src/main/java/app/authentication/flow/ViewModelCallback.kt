/*
 * Turns the send-OTP outcome into sendOtpState updates. On success it keeps the string and
 * collapses the code to 0 or 1; on error it stores the exception message, or an empty string, with
 * no data.
 */
package app.authentication.flow

import app.di.AppErrorObserver
import app.di2.Resource
import app.error.AppExceptionFactory
import app.settings.ValueHolder
import com.ixvadex.cablevision.exception.AppException

class ViewModelCallback(val viewModel: RegisterViewModel,
                        exceptionFactory: AppExceptionFactory):
    AppErrorObserver<Pair<String, Int>>(exceptionFactory) {
    override fun onSuccess(t: Pair<String, Int>) {
        // Example: (number, 0) stays 0, while (number, 2) becomes 1.
        viewModel.sendOtpState.setValue(
                Resource.Success(
                        ValueHolder(
                                t.first to
                                if (t.second == 0) 0
                                else 1
                        )
                )
        )
    }

    override fun onAppError(e: AppException) {
        viewModel.sendOtpState.value = Resource.Error(e.message.orEmpty(), null)
    }
}
