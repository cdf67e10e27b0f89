/*
 * Drives the code-verification step: verifyOtp marks otpState as loading, runs VerifyOtpUseCase,
 * and turns the outcome into a (number, message) pair or an error on otpState. Some error codes
 * also clear the session record. errorState is written by VerifyOtpCallback, and both use cases
 * are disposed when the view model is cleared.
 */
package app.authentication.flow

import app.account.SendOtpUseCase
import app.account.VerifyOtpUseCase
import app.di2.Resource
import app.di2.SingleLiveEvent
import app.error.AppExceptionFactory
import app.session.OrderRecord
import app.settings.ValueHolder
import app.di.AppErrorObserver
import com.ixvadex.cablevision.exception.AppException
import app.webview.BaseViewModel

class RegisterViewModel(
    val sendOTP: SendOtpUseCase,
    private val verifyOTP: VerifyOtpUseCase,
    val appExceptionFactory: AppExceptionFactory,
    val session: OrderRecord
) : BaseViewModel() {

    val sendOtpState = SingleLiveEvent<Resource<ValueHolder<Pair<String, Int>?>>>()
    val errorState = SingleLiveEvent<Resource<String>>()
    val completionState = SingleLiveEvent<Resource<Unit>>()
    val otpState = SingleLiveEvent<Resource<Pair<Int, String?>>>()

    override fun onCleared() {
        sendOTP.dispose()
        verifyOTP.dispose()
    }

    fun verifyOtp(mobileNumber: String, otp: String) {
        otpState.value = Resource.Loading()
        verifyOTP.execute(
            VerifyOtpUseCase.VerifyOtpParams(mobileNumber, otp),
            object : AppErrorObserver<Any>(appExceptionFactory) {
                override fun onAppError(e: AppException) {
                    // 0 gives (3, null), 1 gives (1, null), and 3 or 7 give (3, message); all
                    // three clear session first. 13 gives an error carrying an OtpRetryAction for
                    // the same inputs. Any other code gives an error with no retry. The session is
                    // kept in both error cases.
                    when (e.code) {
                        0 -> {
                            session.clear()
                            otpState.value = Resource.Success(Pair(3, null))
                        }
                        1 -> {
                            session.clear()
                            otpState.value = Resource.Success(Pair(1, null))
                        }
                        3, 7 -> {
                            session.clear()
                            otpState.value = Resource.Success(Pair(3, e.message))
                        }
                        13 -> otpState.value = Resource.Error(
                            e.message.orEmpty(),
                            OtpRetryAction(this@RegisterViewModel, mobileNumber, otp)

                        )
                        else -> otpState.value = Resource.Error(e.message.orEmpty(), null)
                    }
                }

                override fun onSuccess(value: Any) {
                    (value as Number).toInt()
                    otpState.value = Resource.Success(Pair(2, null))
                }
            }
        )
    }

}
