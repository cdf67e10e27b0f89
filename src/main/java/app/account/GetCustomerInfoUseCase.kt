/*
 * Builds a signed, timestamped customer-info request for one account and passes the reply through
 * handleErrors. It then hands the reply to ResultMapper kind 1, together with this use case, and
 * that mapper produces the emitted pair.
 */
package app.account

import api.body.AccountGETCustomerInfoBody
import app.api.BaseUseCase
import app.api.response.CustomerInfoDTO
import app.api.response.MouhafazaDto
import app.data.MobileAppApi
import app.di.DispatcherProvider
import app.error.AppExceptionFactory
import app.factory.ResultMapper
import app.session.OrderRecord
import app.util.SignatureHelper
import io.reactivex.Single as Observable

/**
 * The customer info of one account, paired with the cities that fill the address pickers
 * (ResultMapper kind 1 fetches them through useCase).
 */
class GetCustomerInfoUseCase(
    executionSchedulers: DispatcherProvider,
    private val api: MobileAppApi,
    private val session: OrderRecord,
    exceptionFactory: AppExceptionFactory,
    val useCase: FetchNotificationsUseCase
) : BaseUseCase<Pair<CustomerInfoDTO, List<MouhafazaDto>>, GetCustomerInfoUseCase.Params>(executionSchedulers, api, session, exceptionFactory) {

    @Suppress("UNCHECKED_CAST")
    override fun createSingle(params: Params): Observable<Pair<CustomerInfoDTO, List<MouhafazaDto>>> {
        return defer {
            // One timestamp feeds both the body and the signature. The signature covers the
            // package name, timestamp, session amount, status text and account id, while
            // session.date travels in the body unsigned.
            withCurrentTimestamp { timestamp ->
                api.getAccountCustomerInfo(
                    AccountGETCustomerInfoBody(
                        timestamp,
                        SignatureHelper.sign(packageName, timestamp, session.amount, session.statusText, params.accountId.toString()),
                        session.amount,
                        session.date,
                        params.accountId.toString()
                    )
                )
            }
        }.handleErrors().flatMap(ResultMapper(1, this) as io.reactivex.functions.Function<Any, Observable<Pair<CustomerInfoDTO, List<MouhafazaDto>>>>)
    }

    /**
     * accountId is sent as text, so 42 becomes "42" in both the signature and the body.
     */
    data class Params(val accountId: Long)
}
