/*
 * Sends a signed forgetIptvPassword request for one username and reduces the reply to its message
 * string. createSingle casts the input to Params and builds an IPTVForgetPasswordBody from the
 * date, the signature, the session phone, the username and the session date. It then maps the
 * response to its message field.
 */
package app.basket.data

import app.api.BaseUseCase
import app.data.MobileAppApi
import app.di.DispatcherProvider
import app.error.AppExceptionFactory
import io.reactivex.Single as Observable
import app.session.OrderRecord
import api.body.IPTVForgetPasswordBody
import app.util.SignatureHelper
import javax.inject.Inject

class LoginUseCase @Inject constructor(
    executionSchedulers: DispatcherProvider,
    private val api: MobileAppApi,
    private val session: OrderRecord,
    appExceptionFactory: AppExceptionFactory,
) : BaseUseCase<String, Any>(executionSchedulers,api,session,appExceptionFactory) {

    override fun createSingle(input: Any): Observable<String> {
        // Passing anything but a Params throws ClassCastException here.
        val params = input as Params
        return defer {
            // As in CreateRequestUseCase, the signature's third argument is the username rather
            // than session.date.
            withCurrentTimestamp {date ->
                api.forgetIptvPassword(IPTVForgetPasswordBody(
                    // Signs the request with the salt, session data, key and timestamp
                    date, SignatureHelper.sign(
                        "SIGNATURE_SALT_PLACEHOLDER",
                        session.phone,
                        params.username,
                        "API_KEY_PLACEHOLDER",
                        session.time,
                        date
                    ),session.phone,params.username,
                    session.date
                ))
            }
        }.map { it.message }
    }

    data class Params(
        val username: String
    )
}
