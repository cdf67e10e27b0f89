package app.authentication.flow

import app.error.AppExceptionFactory
import app.di.AppErrorObserver
import com.ixvadex.cablevision.exception.AppException

internal class VerifyOtpCallback(
    val viewModel: RegisterViewModel,
    exceptionFactory: AppExceptionFactory
) : AppErrorObserver(exceptionFactory) {
    override fun onAppError(e: AppException) {
        viewModel.errorState.value = Error(e.message)
    }

    override fun onSuccess(value: Any) {
        // Assumes the success value is a Pair whose first element is a String; any other type
        // fails the cast.
        val pair = value as Pair<String, *>
        viewModel.errorState.value = Success(pair.first)
    }
}
