/*
 * Asks the server for the receivers form of the session's account. The TV count and the receivers
 * chosen so far go into a signed body along with the account id, amount, timestamp and date. The
 * reply comes back as a RenewalSummary after handleErrors. The account id is signed as text, so
 * account 12 signs "12".
 */
package app.receiver

import api.body.AccountAddAdditionalBody
import app.api.BaseUseCase
import app.api.response.AdditionalReceiversSelectedDto
import app.api.response.RenewalSummary
import app.data.MobileAppApi
import app.di.DispatcherProvider
import app.error.AppExceptionFactory
import app.session.OrderRecord
import app.util.SignatureHelper
import io.reactivex.Single as Observable

/**
 * The additional-receiver form of the session's account for a number of TVs and the receivers
 * chosen so far: the server answers with the receivers table and the total.
 */
class GetAdditionalReceiverFields(
    executionSchedulers: DispatcherProvider,
    private val api: MobileAppApi,
    private val session: OrderRecord,
    appExceptionFactory: AppExceptionFactory
) : BaseUseCase<RenewalSummary, GetAdditionalReceiverFields.Params>(executionSchedulers, api, session, appExceptionFactory) {

    /**
     * numberOfTvs may be null and is sent as null. The receivers list may be empty.
     */
    data class Params(val numberOfTvs: Int?, val listAdditionalReceivers: List<AdditionalReceiversSelectedDto>)

    /**
     * toMutableList always makes a new list, so the body gets a copy rather than the caller's own
     * list.
     */
    override fun createSingle(params: Params): Observable<RenewalSummary> {
        return defer {
            withCurrentTimestamp { timestamp ->
                api.addAdditionalAccount(
                    AccountAddAdditionalBody(
                        session.accountId,
                        params.numberOfTvs,
                        params.listAdditionalReceivers.toMutableList(),
                        session.amount,
                        timestamp,
                        SignatureHelper.sign(packageName, timestamp, session.amount, session.statusText, session.accountId.toString()),
                        session.date
                    )
                )
            }
        }.handleErrors()
    }
}
