/*
 * Fetches IPTV packages for chosen renewables, duration, options and receivers, and sends the same
 * signed IPTVAccountGETPackagesBody that FilterOptionsUseCase sends. Here, however, the last field
 * carries session.timestamp instead of null. createSingle casts to ReceiversParams and builds the
 * body inside defer and withCurrentTimestamp. The api Single is returned as is.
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

class ReceiversUseCase @Inject constructor(
    executionSchedulers: DispatcherProvider,
    private val api: MobileAppApi,
    private val session: OrderRecord,
    appExceptionFactory: AppExceptionFactory,
) : BaseUseCase<IptvAccountPackagesResponse, Any>(executionSchedulers,api,session,appExceptionFactory) {

    override fun createSingle(input: Any): Observable<IptvAccountPackagesResponse> {
        // Only a ReceiversParams passes this cast, so a FilterOptionsParams with identical fields
        // still throws ClassCastException.
        val params = input as ReceiversParams
        return defer {
            // session.timestamp is read when this block runs, not when createSingle is called. The
            // signature uses session.date in third place, and the same date value fills the body's
            // first field.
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
                    params.options,params.receivers,session.timestamp
                ))
            }
        }
    }

    /**
     * Mirrors FilterOptionsParams field for field; durationId may be null.
     */
    class ReceiversParams(
        val listRenewables: List<RenewablesSelectedDto>,
        val durationId: Long?,
        val options: List<IptvAccountPackagesResponse.IptvOption>,
        val receivers: List<IptvAccountPackagesResponse.IptvReceiver>
    )
}
