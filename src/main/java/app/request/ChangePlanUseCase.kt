/*
 * Sends the user's plan selection to the calculator endpoint. Inside defer and
 * withCurrentTimestamp, it signs the timestamp with the session currency and signing key. It then
 * packs the signature, session values and Params into a CalculatorGetBody for api.getCalculator,
 * whose Single becomes the result.
 */
package app.request

import api.body.CalculatorGetBody
import app.api.BaseUseCase
import app.api.response.AdditionalReceiversSelectedDto
import app.api.response.CalculatorResponse
import app.api.response.IptvAccountsSelectedDto
import app.api.response.RenewablesSelectedDto
import app.data.MobileAppApi
import app.di.DispatcherProvider
import app.error.AppExceptionFactory
import io.reactivex.Single as Observable
import app.session.OrderRecord
import app.util.SignatureHelper.sign as buildSignature

/**
 * Use case that signs the selected plan and sends it to the api.
 */
class ChangePlanUseCase(
    executionSchedulers: DispatcherProvider,
    private val api: MobileAppApi,
    private val session: OrderRecord,
    appExceptionFactory: AppExceptionFactory
) : BaseUseCase<CalculatorResponse, ChangePlanUseCase.Params>(executionSchedulers, api, session, appExceptionFactory) {

    /**
     * Params carries the selection as given; every list goes into the body unchanged, and
     * durationId may be null.
     */
    data class Params(
        val numberOfTVs: Int,
        val listRenewables: List<RenewablesSelectedDto>,
        val durationId: Long?,
        val listAdditionalReceivers: List<AdditionalReceiversSelectedDto>,
        val ListIPTVAccounts: List<IptvAccountsSelectedDto>,
        val isIptv: Boolean
    )

    /**
     * Observable is an import alias for RxJava's Single, so this returns one response or an error.
     */
    override fun createSingle(params: Params): Observable<CalculatorResponse> {
        return defer {
            // The same timestamp feeds both the signature and the body.
            withCurrentTimestamp { timestamp ->
                val signature =
                    buildSignature(
                        timestamp,
                        "SIGNATURE_SECRET_PLACEHOLDER",
                        session.currency,
                        "APP_ID_PLACEHOLDER",
                        session.signingKey
                    )

                // The arguments are positional and must follow the CalculatorGetBody constructor
                // order. An empty auth_code is sent as null through takeIf.
                val body = CalculatorGetBody(
                    timestamp,
                    signature,
                    session.currency,
                    session.auth_code.takeIf { it.isNotEmpty() },
                    params.isIptv,
                    params.numberOfTVs,
                    params.listRenewables,
                    params.durationId,
                    params.listAdditionalReceivers,
                    params.ListIPTVAccounts
                )

                // The labeled return hands the api's Single back as the lambda's result.
                return@withCurrentTimestamp api.getCalculator(body)
            }
        }
    }
}
