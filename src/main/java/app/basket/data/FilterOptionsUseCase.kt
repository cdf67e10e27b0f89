/*
 * Asks the api for IPTV packages that fit a chosen set of renewables, duration, options and
 * receivers, signed with the session's phone and date. createSingle casts the input to
 * FilterOptionsParams and builds an IPTVAccountGETPackagesBody inside defer and
 * withCurrentTimestamp. It returns the api Single with no further operators. ReceiversUseCase
 * sends the same body, but here its last field is always null.
 */
package app.basket.data

import app.api.BaseUseCase
import app.api.response.IptvAccountPackagesResponse
import app.api.response.RenewablesSelectedDto
import app.data.MobileAppApi
import app.di.DispatcherProvider
import app.error.AppExceptionFactory
import io.reactivex.Single as Observable
import app.session.OrderRecord
import api.body.IPTVAccountGETPackagesBody
import app.util.SignatureHelper
import javax.inject.Inject

class FilterOptionsUseCase @Inject constructor(
    executionSchedulers: DispatcherProvider,
    private val api: MobileAppApi,
    private val session: OrderRecord,
    appExceptionFactory: AppExceptionFactory,
) : BaseUseCase<IptvAccountPackagesResponse, Any>(executionSchedulers,api,session,appExceptionFactory) {

    override fun createSingle(input: Any): Observable<IptvAccountPackagesResponse> {
        // A wrong input type throws ClassCastException here, before any request is built.
        val params = input as FilterOptionsParams
        return defer {
            // The signature's third argument is session.date rather than a username, and the same
            // date fills both the body's first field and the signature's last argument. The four
            // lists and the duration go into the body unchanged and are not part of the signature.
            withCurrentTimestamp {date ->
                api.getIptvAccountPackages(IPTVAccountGETPackagesBody(
                    date,
                    // Signs the request with the salt, session data, key and timestamp
                    SignatureHelper.sign(
                        "SIGNATURE_SALT_PLACEHOLDER",
                        session.phone,
                        session.date,
                        "API_KEY_PLACEHOLDER",
                        session.time,
                        date
                    ),session.phone,session.date,
                    params.listRenewables,params.durationId,
                    params.options,params.receivers,
                    null
                ))
            }
        }
    }

    /**
     * durationId may be null; the list fields are not copied here and reach the body as the caller
     * passed them.
     */
    class FilterOptionsParams(
        val listRenewables: List<RenewablesSelectedDto>,
        val durationId: Long?,
        val options: List<IptvAccountPackagesResponse.IptvOption>,
        val receivers: List<IptvAccountPackagesResponse.IptvReceiver>
    )
}
