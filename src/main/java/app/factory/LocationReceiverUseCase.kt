/*
 * Saves edits to one account. createSingle builds a signed edit request from Params, the session
 * and the current timestamp, and sends it through MobileAppApi. On success it emits the accountId
 * it was given; the response body itself is not read.
 */
package app.factory

import app.api.BaseUseCase
import app.api.response.AdditionalReceiverDto2
import app.data.MobileAppApi
import app.di.DispatcherProvider
import app.error.AppExceptionFactory
import io.reactivex.Single as Observable
import app.session.OrderRecord
import api.body.AccountEditInfoBody
import app.util.SignatureHelper

internal class LocationReceiverUseCase(
    executionSchedulers: DispatcherProvider,
    private val api: MobileAppApi,
    private val session: OrderRecord,
    appExceptionFactory: AppExceptionFactory,
) : BaseUseCase<Long, LocationReceiverUseCase.Params>(
    executionSchedulers,
    api,
    session,
    appExceptionFactory,
) {

    override fun createSingle(params: Params): Observable<Long> {
        return noCodeSingle(defer {
            // This signature takes the timestamp first and session.statusText after session.date,
            // an order unlike the read requests in this package. The edited fields from Params are
            // sent in the body but are not signed.
            withCurrentTimestamp { timestamp ->
                api.editAccountInfo(
                    AccountEditInfoBody(
                        timestamp = timestamp,
                        signature = SignatureHelper.sign(
                            timestamp,
                            "<PARTNER_ID>",
                            session.amount,
                            session.date,
                            session.statusText,
                            "<PARTNER_KEY>"
                        ),
                        accessKey = session.amount,
                        profileId = session.date,
                        AccountId = params.accountId,
                        accountName = params.accountName,
                        location = params.location,
                        locationDescription = params.locationDescription,
                        additionalReceiverList = params.additionalReceiverList
                    )
                )
            }
        }).map { params.accountId }
    }

    /**
     * Each field is copied into the request unchanged. An empty additionalReceiverList is sent as
     * an empty list.
     */
    data class Params(
        val accountId: Long,
        val accountName: String,
        val location: String,
        val locationDescription: String,
        val additionalReceiverList: List<AdditionalReceiverDto2>
    )
}
