/*
 * Fetches the payment methods with one signed request that takes no parameters. Unlike the
 * currencies request, the body carries no profile id, only the timestamp, the signature and the
 * amount as access key. The reply passes through handleErrors and then ModelMapper(5).
 */
package app.purchase

import api.body.GETPaymentMethodsBody
import app.account.ModelMapper
import app.api.BaseUseCase
import app.api.response.PaymentMethodDTO
import app.data.MobileAppApi
import app.di.DispatcherProvider
import app.error.AppExceptionFactory
import app.session.OrderRecord
import app.util.SignatureHelper
import io.reactivex.Single as Observable

/**
 * The payment methods a basket can be paid with.
 */
class PaymentMethodsUseCase(
    executionSchedulers: DispatcherProvider,
    private val api: MobileAppApi,
    private val session: OrderRecord,
    appExceptionFactory: AppExceptionFactory
) : BaseUseCase<List<PaymentMethodDTO>, Unit>(executionSchedulers, api, session, appExceptionFactory) {

    /**
     * The cast to the list type is unchecked. Erasure means the elements are not verified until
     * they are read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createSingle(params: Unit): Observable<List<PaymentMethodDTO>> {
        return defer {
            withCurrentTimestamp { timestamp ->
                api.getPaymentMethods(
                    GETPaymentMethodsBody(timestamp, SignatureHelper.sign(packageName, timestamp, session.amount, session.statusText), session.amount)
                )
            }
        }.handleErrors().map(ModelMapper(5)) as Observable<List<PaymentMethodDTO>>
    }
}
