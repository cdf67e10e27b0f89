/*
 * Builds and sends a signed request that adds an IPTV account for the current session's phone, and
 * emits the server reply as a ConfigKey. createSingle unpacks CreateRequestParams and gets a date
 * from withCurrentTimestamp. It puts that date into the IPTVAccountAddBody and into its signature,
 * and the reply passes through handleErrors.
 */
package app.basket.data

import app.api.BaseUseCase
import app.data.MobileAppApi
import app.di.DispatcherProvider
import app.error.AppExceptionFactory
import io.reactivex.Single as Observable
import app.session.OrderRecord
import api.body.IPTVAccountAddBody
import app.util.SignatureHelper
import javax.inject.Inject
import app.api.response.IptvAccountAddedResponse as ConfigKey

class CreateRequestUseCase @Inject constructor(
    executionSchedulers: DispatcherProvider,
    private val api: MobileAppApi,
    private val session: OrderRecord,
    appExceptionFactory: AppExceptionFactory,
) : BaseUseCase<ConfigKey, Any>(executionSchedulers,api,session,appExceptionFactory) {

    override fun createSingle(input: Any): Observable<ConfigKey> {
        // Any input that is not a CreateRequestParams throws ClassCastException here, before defer
        // is reached and before any request body exists.
        val requestParams = input as CreateRequestParams
        return defer {
            // The one date value fills the body's first field and the signature's last argument,
            // so both carry the same time. The signature covers the session phone, username and
            // session time, while password, location, accountName and session date travel unsigned
            // in the body.
            withCurrentTimestamp { date ->
                api.addIptvAccount(
                    IPTVAccountAddBody(
                        date,
                        // Signs the request with the salt, session data, key and timestamp
                        SignatureHelper.sign(
                            "SIGNATURE_SALT_PLACEHOLDER",
                            session.phone,
                            requestParams.username,
                            "API_KEY_PLACEHOLDER",
                            session.time,
                            date
                        ),
                        session.phone,
                        requestParams.username,
                        requestParams.password,
                        requestParams.location,
                        requestParams.accountName,
                        session.date,
                    )
                )
            }
        }.handleErrors().map { it }
    }

    /**
     * The constructor puts accountName before location, but the body receives location first, so
     * the two must stay matched by name.
     */
    class CreateRequestParams(val username: String, val password: String, val accountName: String, val location:String)
}
