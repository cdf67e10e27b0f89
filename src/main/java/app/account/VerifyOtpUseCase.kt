package app.account

import api.body.ProfileVerifyOtpBody
import app.api.BaseUseCase
import app.api.response.ProfileVerifyOtpResponse
import app.data.AppContentApi
import app.data.MobileAppApi
import app.di.DispatcherProvider
import app.error.AppExceptionFactory
import app.factory.FunctionMapper
import app.session.OrderRecord
import app.util.CodeWordDecoder
import app.util.SignatureHelper
import io.reactivex.Single as Observable

/**
 * Checks the code sent to the phone. With the push player id, FunctionMapper and
 * ParamsRequestMapper verify it, register the phone for push and keep the profile and token ids;
 * the stream emits the reply's code.
 */
class VerifyOtpUseCase(
    val api: MobileAppApi,
    val contentApi: AppContentApi,
    @JvmField val orderRecord: OrderRecord,
    exceptionFactory: AppExceptionFactory,
    executionSchedulers: DispatcherProvider
) : BaseUseCase<Any, VerifyOtpUseCase.VerifyOtpParams>(executionSchedulers, api, orderRecord, exceptionFactory) {

    @Suppress("UNCHECKED_CAST")
    override fun createSingle(params: VerifyOtpParams): Observable<Any> =
        CodeWordDecoder.oneSignalIdsObservable()
            .flatMap(FunctionMapper(this, params, 1) as io.reactivex.functions.Function<String, Observable<Any>>)

    /**
     * Keeps the ids of the verified profile, drops the selected account and returns the reply's
     * code.
     */
    fun storeIds(response: ProfileVerifyOtpResponse): Int {
        orderRecord.setTokenId(response.tokenId ?: "")
        orderRecord.setProfileId(response.profileId ?: "")
        orderRecord.setTimestamp(-1L)
        return response.code
    }

    data class VerifyOtpParams(val mobileNumber: String, val code: String)
}

/**
 * The ProfileVerifyOTP request of VerifyOtpUseCase; body and signature share one timestamp.
 */
class VerifyOtpRequest(
    private val useCase: VerifyOtpUseCase,
    private val params: VerifyOtpUseCase.VerifyOtpParams
) : () -> Observable<ProfileVerifyOtpResponse> {
    override fun invoke(): Observable<ProfileVerifyOtpResponse> = useCase.withCurrentTimestamp { timestamp ->
        useCase.api.verifyProfileOtp(
            ProfileVerifyOtpBody(
                timestamp,
                SignatureHelper.sign(useCase.packageName, timestamp, useCase.orderRecord.amount, useCase.orderRecord.statusText, params.mobileNumber, params.code),
                useCase.orderRecord.amount,
                params.mobileNumber,
                params.code
            )
        )
    }
}
