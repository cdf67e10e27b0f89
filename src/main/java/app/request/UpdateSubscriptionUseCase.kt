/*
 * Sends an account's subscription update to the account packages endpoint. Inside defer and
 * withCurrentTimestamp, it signs currency, account id, timestamp and fixed values with the session
 * signing key. The signature, session fields and Params then form an AccountGETPackagesBody, and
 * the Single from api.getAccountPackages is returned. The signing arguments come in a different
 * order from ChangePlanUseCase, so the two calls cannot be swapped.
 */
package app.request

import api.body.AccountGETPackagesBody
import app.api.BaseUseCase
import app.api.response.AccountPackagesResponse
import app.api.response.AdditionalReceiversSelectedDto
import app.api.response.IptvAccountsSelectedDto
import app.api.response.RenewablesSelectedDto
import app.data.MobileAppApi
import app.di.DispatcherProvider
import app.error.AppExceptionFactory
import io.reactivex.Single as Observable
import app.session.OrderRecord
import app.util.SignatureHelper.sign as buildSignature

/**
 * Use case that signs the subscription update and sends it to the api.
 */
class UpdateSubscriptionUseCase(
    executionSchedulers: DispatcherProvider,
    private val api: MobileAppApi,
    private val session: OrderRecord,
    appExceptionFactory: AppExceptionFactory
) : BaseUseCase<AccountPackagesResponse, UpdateSubscriptionUseCase.Params>(executionSchedulers, api, session, appExceptionFactory) {

    /**
     * Params holds the selected renewables, receivers, IPTV accounts and an optional durationId,
     * all passed into the body as given.
     */
    data class Params(
        val listRenewables: List<RenewablesSelectedDto>,
        val durationId: Long?,
        val listAdditionalReceivers: List<AdditionalReceiversSelectedDto>,
        val listIPTVAccountsSelectedDTO: List<IptvAccountsSelectedDto>
    )

    override fun createSingle(params: Params): Observable<AccountPackagesResponse> {
        return defer {
            // One timestamp serves both the signature and the body, so the two always carry the
            // same value.
            withCurrentTimestamp { timestamp ->
                val signature: String = buildSignature(
                    session.currency,
                    session.accountId.toString(),
                    timestamp,
                    "SIGNATURE_SECRET_PLACEHOLDER",
                    "APP_ID_PLACEHOLDER",
                    session.signingKey
                )

                // The arguments are positional and must match the AccountGETPackagesBody
                // constructor order. auth_code is passed unchanged here, even when empty, unlike
                // ChangePlanUseCase. accountId is sent as is, while the signature uses its string
                // form.
                val body = AccountGETPackagesBody(
                    timestamp,
                    signature,
                    session.currency,
                    session.auth_code,
                    session.accountId,
                    params.listRenewables,
                    params.durationId,
                    params.listAdditionalReceivers,
                    params.listIPTVAccountsSelectedDTO
                )

                // The labeled return makes the api's Single the lambda's result.
                return@withCurrentTimestamp api.getAccountPackages(body)
            }
        }
    }

}
