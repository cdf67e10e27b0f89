/*
 * Creates an IPTV account by sending a signed IPTVAccountNewAddBody, built from session values and
 * SubmitFormParams, and passes the reply through handleErrors. The signature covers the session
 * phone, date and time plus the request date. The body also carries accessKey, username,
 * renewables, duration, options, receivers, session.timestamp and parentAccountId.
 * UpdateFormUseCase sends the same body and differs only in where the timestamp field comes from.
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
import api.body.IPTVAccountNewAddBody
import app.util.SignatureHelper
import javax.inject.Inject
import app.api.response.AccountNewIptvResponse as IptvSubmitFormResponse

class SubmitFormUseCase @Inject constructor(
    executionSchedulers: DispatcherProvider,
    private val api: MobileAppApi,
    private val session: OrderRecord,
    appExceptionFactory: AppExceptionFactory,
) : BaseUseCase<IptvSubmitFormResponse, Any>(executionSchedulers,api,session,appExceptionFactory) {

    override fun createSingle(input: Any): Observable<IptvSubmitFormResponse> {
        // Any input other than SubmitFormParams throws ClassCastException here, before a request
        // exists.
        val requestParams = input as SubmitFormParams
        return defer{
            // orEmpty replaces a null username, option list or receiver list with an empty value,
            // so those body fields are never null, while durationId can still be null. For
            // example, a form with username null and listOfReceivers null sends an empty username
            // and an empty receiver list. session.timestamp is read when this block runs.
            withCurrentTimestamp {date ->
                api.createIptvAccount(IPTVAccountNewAddBody(
                    date,
                    // Signs the request with the salt, session data, key and timestamp
                    SignatureHelper.sign(
                        "SIGNATURE_SALT_PLACEHOLDER",
                        session.phone,
                        session.date,
                        "API_KEY_PLACEHOLDER",
                        session.time,
                        date
                    ),session.phone,
                    requestParams.accessKey,
                    requestParams.username.orEmpty(),
                    session.date,
                    requestParams.listRenewables,
                    requestParams.durationId,
                    requestParams.listOfOptions.orEmpty(),
                    requestParams.listOfReceivers.orEmpty(),
                    session.timestamp,
                    requestParams.parentAccountId
                ))
            }
        }.handleErrors()
    }

    /**
     * accessKey, parentAccountId and listRenewables must be non-null. username, durationId and
     * both lists accept null, and createSingle fills the null ones (except durationId) with empty
     * values.
     */
    class SubmitFormParams(
        val accessKey: String,
        val username: String?,
        val parentAccountId: String,
        val listRenewables: List<RenewablesSelectedDto>,
        val durationId: Long?,
        val listOfOptions: List<IptvAccountPackagesResponse.IptvOption>?,
        val listOfReceivers: List<IptvAccountPackagesResponse.IptvReceiver>?,
    )
}
