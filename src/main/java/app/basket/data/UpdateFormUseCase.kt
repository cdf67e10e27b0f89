/*
 * Sends a signed IPTVAccountNewAddBody through createIptvAccount, the same call SubmitFormUseCase
 * makes, and passes the reply through handleErrors. The timestamp field comes from
 * UpdateFormParams rather than from the session. createSingle casts the input, builds the body and
 * signature inside defer and withCurrentTimestamp, and signs with the session phone, date and time
 * plus the request date.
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

class UpdateFormUseCase @Inject constructor(
    executionSchedulers: DispatcherProvider,
    private val api: MobileAppApi,
    private val session: OrderRecord,
    appExceptionFactory: AppExceptionFactory,
) : BaseUseCase<IptvSubmitFormResponse, Any>(executionSchedulers,api,session,appExceptionFactory) {

    override fun createSingle(input: Any): Observable<IptvSubmitFormResponse> {
        // Only an UpdateFormParams passes this cast; a SubmitFormParams with matching fields
        // throws ClassCastException.
        val params = input as UpdateFormParams
        return defer{
            // Null username, options or receivers become empty values through orEmpty, and
            // params.timestamp is passed as given, so it may be null. The same date fills the
            // body's first field and the signature's last argument.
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
                    params.accessKey,
                    params.username.orEmpty(),
                    session.date,
                    params.listRenewables,
                    params.durationId,
                    params.listOfOptions.orEmpty(),
                    params.listOfReceivers.orEmpty(),
                    params.timestamp,
                    params.parentAccountId
                ))
            }
        }.handleErrors()
    }

    /**
     * timestamp defaults to null, so a caller that omits it sends null in that body field. For
     * example, UpdateFormParams(key, null, id, renewables, null, null, null) sends an empty
     * username, empty options and receivers, a null duration and a null timestamp.
     */
    class UpdateFormParams(
        val accessKey: String,
        val username: String?,
        val parentAccountId: String,
        val listRenewables: List<RenewablesSelectedDto>,
        val durationId: Long?,
        val listOfOptions: List<IptvAccountPackagesResponse.IptvOption>?,
        val listOfReceivers: List<IptvAccountPackagesResponse.IptvReceiver>?,
        val timestamp: Long? = null,
    )
}
