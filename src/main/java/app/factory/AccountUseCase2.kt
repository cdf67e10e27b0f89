/*
 * Fetches the details of one account. createSingle signs a get-account-info request with the
 * session values and the current timestamp, sends it through MobileAppApi, and emits the
 * response's accountsDetails. Scheduling and error mapping are handled by BaseUseCase through the
 * constructor arguments passed up to it.
 */
package app.factory

import app.api.BaseUseCase
import app.data.MobileAppApi
import app.di.DispatcherProvider
import app.error.AppExceptionFactory
import io.reactivex.Single as Observable
import app.session.OrderRecord
import api.body.AccountGETInfoBody
import app.util.SignatureHelper
import app.api.response.AccountDetails as AccountInfo

internal class AccountUseCase2(
    executionSchedulers: DispatcherProvider,
    private val api: MobileAppApi,
    private val session: OrderRecord,
    appExceptionFactory: AppExceptionFactory,
) : BaseUseCase<AccountInfo?, AccountUseCase2.Params>(
    executionSchedulers,
    api,
    session,
    appExceptionFactory,
) {

    override fun createSingle(params: Params): Observable<AccountInfo?> {
        return noCodeSingle(defer {
            // The timestamp from withCurrentTimestamp goes into both the body and the signature,
            // so the two always match. session.amount and session.date are sent as accessKey and
            // profileId and are signed as well.
            withCurrentTimestamp { timestamp ->
                api.getAccountInfo(
                    AccountGETInfoBody(
                        timestamp = timestamp,
                        signature = SignatureHelper.sign(
                            session.statusText,
                            timestamp,
                            "<PARTNER_ID>",
                            session.amount,
                            session.date,
                            "<PARTNER_KEY>"
                        ),
                        accessKey = session.amount,
                        profileId = session.date,
                        accountId = params.accountId
                    )
                )
            }
        }).map { response ->
            response.accountsDetails
        }
    }

    data class Params(val accountId: Long)
}
