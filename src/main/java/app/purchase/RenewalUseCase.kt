/*
 * Sends an auto-renewal management request and returns the server's RenewalsPage without further
 * mapping. It signs the current timestamp with session fields, then builds a ManageAutoRenewalBody
 * from the session ids and the caller's Params. Unlike the duration renewal, the response is not
 * passed through handleErrors or ResultHandler.
 */
package app.purchase

import api.body.ManageAutoRenewalBody
import app.api.BaseUseCase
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
import app.api.response.RenewalsPage

class RenewalUseCase @Inject constructor(
    executionSchedulers: DispatcherProvider,
    private val api: MobileAppApi,
    private val session: OrderRecord,
    appExceptionFactory: AppExceptionFactory
) : BaseUseCase<RenewalsPage, RenewalUseCase.Params>(
    executionSchedulers,
    api,
    session,
    appExceptionFactory
) {
    override fun createSingle(params: Params): Observable<RenewalsPage> {
        return defer {
            withCurrentTimestamp { timestamp ->
                val signature: String = sign(
                    "SIGNATURE_SALT_PLACEHOLDER",
                    "APP_KEY_PLACEHOLDER",
                    session.statusText,
                    session.amount,
                    session.timestamp.toString(),
                    timestamp
                )

                // Here accountId is sent as a String. Each selection list is copied into a new
                // mutable list, so later changes to the body's lists do not touch the caller's
                // Params.
                api.manageAutoRenewal(
                    ManageAutoRenewalBody(
                        timestamp = timestamp,
                        signature = signature,
                        accessKey = session.amount,
                        accountId = session.timestamp.toString(),
                        profileId = session.date,
                        listRenewables = params.listRenewables.toMutableList(),
                        durationId = params.durationId,
                        cardId = params.cardId,
                        listAdditionalReceivers = params.listAdditionalReceivers.toMutableList(),
                        listIPTVAccounts = params.listIPTVAccountsSelectedDTO.toMutableList()
                    )
                )
            }
        }
    }

    /**
     * durationId and cardId may be null and are forwarded unchanged; the three lists are non-null
     * but may be empty.
     */
    data class Params(
        val listRenewables: List<RenewablesSelectedDto>,
        val durationId: Long?,
        val listAdditionalReceivers: List<AdditionalReceiversSelectedDto>,
        val listIPTVAccountsSelectedDTO: List<IptvAccountsSelectedDto>,
        val cardId: Long?
    )
}
