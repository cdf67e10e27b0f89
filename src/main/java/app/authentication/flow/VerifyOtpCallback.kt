/*
 * Observer for a (String, Int) reply that reports through errorState in both cases. An error
 * becomes Resource.Error with its message, an empty string for null, and no retry action. A
 * success becomes Resource.Success carrying only the String.
 */
package app.authentication.flow

import app.di2.Resource
import app.error.AppExceptionFactory
import app.di.AppErrorObserver
import com.ixvadex.cablevision.exception.AppException

internal class VerifyOtpCallback(
    val viewModel: RegisterViewModel,
    exceptionFactory: AppExceptionFactory
) : AppErrorObserver<Pair<String, Int>>(exceptionFactory) {
    override fun onAppError(e: AppException) {
        viewModel.errorState.value = Resource.Error(e.message.orEmpty(), null)
    }

    override fun onSuccess(value: Pair<String, Int>) {
        val pair = value as Pair<String, *>
        viewModel.errorState.value = Resource.Success(pair.first)
    }
}
