/*
 * Sends the chosen additional receivers in one signed request for the session's account and maps
 * the reply to its message; a missing message becomes "". The account id appears twice: in the
 * body as a value, and in the signature as text after the amount and statusText.
 */
package app.receiver

import api.body.AddSlaveBody
import app.api.BaseUseCase
import app.api.response.AdditionalReceiversSelectedDto
import app.data.MobileAppApi
import app.di.DispatcherProvider
import app.error.AppExceptionFactory
import app.session.OrderRecord
import app.util.SignatureHelper
import io.reactivex.Single as Observable

/** Orders the chosen additional receivers for the session's account; gives the server's message. */
class AddSlave(
    executionSchedulers: DispatcherProvider,
    private val api: MobileAppApi,
    private val session: OrderRecord,
    appExceptionFactory: AppExceptionFactory
) : BaseUseCase<String, List<AdditionalReceiversSelectedDto>>(executionSchedulers, api, session, appExceptionFactory) {

    /**
     * An empty list is not checked for: the request is still signed and sent with no receivers.
     */
    override fun createSingle(params: List<AdditionalReceiversSelectedDto>): Observable<String> {
        return defer {
            withCurrentTimestamp { timestamp ->
                api.addSlave(
                    AddSlaveBody(
                        session.accountId,
                        params,
                        session.amount,
                        timestamp,
                        SignatureHelper.sign(packageName, timestamp, session.amount, session.statusText, session.accountId.toString()),
                        session.date
                    )
                )
            }
        }.handleErrors().map { it.message.orEmpty() }
    }
}
