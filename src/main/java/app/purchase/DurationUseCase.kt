/*
 * Renews an account for a chosen duration and returns the outcome as a String. It signs the
 * current timestamp together with session fields, then sends a renewal body to renewAccount with
 * the selected renewables, extra receivers and IPTV accounts. The session (OrderRecord) supplies
 * the access key, profile id and account id, so it must be filled before this use case runs.
 * Params values are forwarded unchanged.
 */
package app.purchase

import api.body.AccountRenewBody
import app.api.BaseUseCase
import app.api.ResultHandler
import app.api.response.AdditionalReceiversSelectedDto
import app.api.response.IptvAccountsSelectedDto
import app.api.response.RenewablesSelectedDto
import app.data.MobileAppApi
import app.di.DispatcherProvider
import app.error.AppExceptionFactory
import io.reactivex.Single as Observable
import app.session.OrderRecord
import app.util.SignatureHelper.sign
import javax.inject.Inject

class DurationUseCase @Inject constructor(
    executionSchedulers: DispatcherProvider,
    private val api: MobileAppApi,
    private val session: OrderRecord,
    appExceptionFactory: AppExceptionFactory
) : BaseUseCase<String, DurationUseCase.Params>(
    executionSchedulers,
    api,
    session,
    appExceptionFactory
) {
    /**
     * The response goes through handleErrors and then ResultHandler, and the mapped result is cast
     * to a Single of String (Observable is an alias for Single here).
     */
    override fun createSingle(params: Params): Observable<String> {
        return defer {
            // The timestamp handed to this lambda is both signed and sent in the body, so the
            // signature and the body always refer to the same moment.
            withCurrentTimestamp { timestamp ->
                val hash: String = sign(
                    "APP_KEY_PLACEHOLDER",
                    session.amount,
                    timestamp,
                    "SIGNATURE_SALT_PLACEHOLDER",
                    session.timestamp.toString(),
                    session.statusText
                )

                // session.amount goes in as accessKey, session.date as profileId and
                // session.timestamp as accountId, the same mapping the other purchase use cases
                // use.
                api.renewAccount(
                    AccountRenewBody(
                        timestamp = timestamp,
                        signature = hash,
                        accessKey = session.amount,
                        profileId = session.date,
                        accountId = session.timestamp,
                        durationId = params.durationId,
                        listRenewables = params.listRenewables,
                        listAdditionalReceivers = params.listAdditionalReceivers,
                        listIPTVAccounts = params.listIptvAccounts
                    )
                )
            }
        }.handleErrors().map(
            ResultHandler(
                3,
                this
            )
        ) as Observable<String>
    }

    data class Params(
        val durationId: Long,
        val listRenewables: List<RenewablesSelectedDto>,
        val listAdditionalReceivers: List<AdditionalReceiversSelectedDto>,
        val listIptvAccounts: List<IptvAccountsSelectedDto>
    )
}
