/*
 * Sends a signed, timestamped request for a one-time code to params.phone. After handleErrors, it
 * maps the reply with ResultMapper kind 2, which receives the params rather than the use case. The
 * mapped stream is cast unchecked to the pair type.
 */
package app.account

import api.body.ProfileSendOtpBody
import app.api.BaseUseCase
import app.data.MobileAppApi
import app.di.DispatcherProvider
import app.error.AppExceptionFactory
import app.factory.ResultMapper
import app.session.OrderRecord
import app.util.SignatureHelper
import io.reactivex.Single as Observable

/**
 * Asks the server to send a one-time code to the phone; emits the phone with the reply's code
 * (0: the profile exists, any other: registration comes first).
 */
class SendOtpUseCase(
    executionSchedulers: DispatcherProvider,
    private val api: MobileAppApi,
    private val session: OrderRecord,
    exceptionFactory: AppExceptionFactory
) : BaseUseCase<Pair<String, Int>, SendOtpUseCase.Params>(executionSchedulers, api, session, exceptionFactory) {

    @Suppress("UNCHECKED_CAST")
    override fun createSingle(params: Params): Observable<Pair<String, Int>> {
        return defer {
            // Signs the package name, timestamp, session amount, status text and phone. Unlike the
            // customer-info requests, the body carries no session date.
            withCurrentTimestamp { timestamp ->
                api.sendProfileOtp(
                    ProfileSendOtpBody(
                        timestamp,
                        SignatureHelper.sign(packageName, timestamp, session.amount, session.statusText, params.phone),
                        session.amount,
                        params.phone
                    )
                )
            }
        }.handleErrors().map(ResultMapper(2, params)) as Observable<Pair<String, Int>>
    }

    /**
     * The phone string goes unchanged into both the signature and the body, so any formatting must
     * be done before the call.
     */
    data class Params(val phone: String)
}
