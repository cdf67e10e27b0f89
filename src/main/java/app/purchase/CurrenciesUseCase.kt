/*
 * Fetches the currencies a basket can be paid in, with one signed request that takes no
 * parameters. The body holds the timestamp and a signature over the package name, timestamp,
 * amount and statusText, then the amount and the date. The reply passes through handleErrors and
 * then ListMapper(6).
 */
package app.purchase

import api.body.GetCurrenciesBody
import app.account.ListMapper
import app.api.BaseUseCase
import app.api.response.CurrencyDTO
import app.data.MobileAppApi
import app.di.DispatcherProvider
import app.error.AppExceptionFactory
import app.session.OrderRecord
import app.util.SignatureHelper
import io.reactivex.Single as Observable

/**
 * The currencies a basket can be paid in.
 */
class CurrenciesUseCase(
    executionSchedulers: DispatcherProvider,
    private val api: MobileAppApi,
    private val session: OrderRecord,
    appExceptionFactory: AppExceptionFactory
) : BaseUseCase<List<CurrencyDTO>, Unit>(executionSchedulers, api, session, appExceptionFactory) {

    /**
     * The cast is unchecked: erasure leaves the element type of ListMapper(6)'s output unverified
     * until the currencies are read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createSingle(params: Unit): Observable<List<CurrencyDTO>> {
        return defer {
            withCurrentTimestamp { timestamp ->
                api.getCurrencies(
                    GetCurrenciesBody(timestamp, SignatureHelper.sign(packageName, timestamp, session.amount, session.statusText), session.amount, session.date)
                )
            }
        }.handleErrors().map(ListMapper(6)) as Observable<List<CurrencyDTO>>
    }
}
