/*
 * Sends a signed, timestamped request that saves a CustomerInfoDTO for one account. After
 * handleErrors, map { } drops the reply body and emits Unit, so callers learn only whether the
 * request succeeded or failed.
 */
package app.account

import api.body.AccountUpdateCustomerInfoBody
import app.api.BaseUseCase
import app.api.response.CustomerInfoDTO
import app.data.MobileAppApi
import app.di.DispatcherProvider
import app.error.AppExceptionFactory
import app.session.OrderRecord
import app.util.SignatureHelper
import io.reactivex.Single as Observable

/**
 * Saves the customer info of one account.
 */
class UpdateCustomerInfoUseCase(
    executionSchedulers: DispatcherProvider,
    private val api: MobileAppApi,
    private val session: OrderRecord,
    exceptionFactory: AppExceptionFactory
) : BaseUseCase<Unit, UpdateCustomerInfoUseCase.Params>(executionSchedulers, api, session, exceptionFactory) {

    override fun createSingle(params: Params): Observable<Unit> {
        return defer {
            // The signature covers only the account id from the params, not customerInfo, and the
            // same timestamp goes into both the body and the signature.
            withCurrentTimestamp { timestamp ->
                api.updateAccountCustomerInfo(
                    AccountUpdateCustomerInfoBody(
                        timestamp,
                        SignatureHelper.sign(packageName, timestamp, session.amount, session.statusText, params.accountId.toString()),
                        session.amount,
                        session.date,
                        params.accountId,
                        params.customerInfo
                    )
                )
            }
        }.handleErrors().map { }
    }

    /**
     * accountId is signed as text but sent in the body as a Long.
     */
    data class Params(val accountId: Long, val customerInfo: CustomerInfoDTO)
}
