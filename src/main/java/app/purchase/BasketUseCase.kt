/*
 * Three signed basket requests to the mobile app API: read a basket, cancel one order in it, and
 * check it out. Each body is built in the block handed to defer, using the timestamp from
 * withCurrentTimestamp. Each signature covers the package name, the timestamp, the session's
 * amount and statusText, and one id. The session's amount also goes out as the access key and its
 * date as the profile id. Every reply then passes through handleErrors from BaseUseCase.
 */
package app.purchase

import api.body.CancelOrderFromBasketBody
import api.body.CheckoutBody
import api.body.GetBasketInfoBody
import app.api.BaseUseCase
import app.api.response.CheckoutResponse
import app.api.response.GetBasketInfoResponse
import app.data.MobileAppApi
import app.di.DispatcherProvider
import app.error.AppExceptionFactory
import app.session.OrderRecord
import app.util.SignatureHelper
import io.reactivex.Single as Observable

/**
 * The orders in one basket.
 */
class BasketUseCase(
    executionSchedulers: DispatcherProvider,
    private val api: MobileAppApi,
    private val session: OrderRecord,
    appExceptionFactory: AppExceptionFactory
) : BaseUseCase<GetBasketInfoResponse, BasketUseCase.BasketParams>(executionSchedulers, api, session, appExceptionFactory) {

    /**
     * The basket id is signed as text and sent as a Long. For example, basket 42 signs "42" and
     * sends 42.
     */
    override fun createSingle(params: BasketParams): Observable<GetBasketInfoResponse> {
        return defer {
            withCurrentTimestamp { timestamp ->
                api.getBasketInfo(
                    GetBasketInfoBody(
                        timestamp,
                        SignatureHelper.sign(packageName, timestamp, session.amount, session.statusText, params.basketId.toString()),
                        session.amount,
                        session.date,
                        params.basketId
                    )
                )
            }
        }.handleErrors()
    }

    /**
     * basketId is the only caller input; the session supplies everything else in the body.
     */
    data class BasketParams(val basketId: Long)
}

/**
 * Takes one order out of a basket.
 */
class OrderBasketUseCase(
    executionSchedulers: DispatcherProvider,
    private val api: MobileAppApi,
    private val session: OrderRecord,
    appExceptionFactory: AppExceptionFactory
) : BaseUseCase<Unit, OrderBasketUseCase.OrderBasketParams>(executionSchedulers, api, session, appExceptionFactory) {

    /**
     * Signs the orderId, not the basketId, although the body carries both. The trailing map { }
     * drops the reply body, so callers learn only whether the cancel succeeded or failed.
     */
    override fun createSingle(params: OrderBasketParams): Observable<Unit> {
        return defer {
            withCurrentTimestamp { timestamp ->
                api.cancelBasketOrder(
                    CancelOrderFromBasketBody(
                        timestamp,
                        SignatureHelper.sign(packageName, timestamp, session.amount, session.statusText, params.orderId.toString()),
                        session.amount,
                        session.date,
                        params.basketId,
                        params.orderId
                    )
                )
            }
        }.handleErrors().map { }
    }

    /**
     * The two ids are both Long and orderId comes first, so swapping them at a call site still
     * compiles but sends the wrong ids.
     */
    data class OrderBasketParams(val orderId: Long, val basketId: Long)
}

/**
 * Checks a basket out in the chosen currency and payment method; the reply says whether the
 * payment page follows.
 */
class OrderPaymentUseCase(
    executionSchedulers: DispatcherProvider,
    private val api: MobileAppApi,
    private val session: OrderRecord,
    appExceptionFactory: AppExceptionFactory
) : BaseUseCase<CheckoutResponse, OrderPaymentUseCase.OrderPaymentParams>(executionSchedulers, api, session, appExceptionFactory) {

    /**
     * Here the basket id is already a String. It is signed and sent as orderId exactly as given,
     * with no conversion.
     */
    override fun createSingle(params: OrderPaymentParams): Observable<CheckoutResponse> {
        return defer {
            withCurrentTimestamp { timestamp ->
                api.checkout(
                    CheckoutBody(
                        timestamp = timestamp,
                        signature = SignatureHelper.sign(packageName, timestamp, session.amount, session.statusText, params.basketId),
                        accessKey = session.amount,
                        profileId = session.date,
                        currencyCode = params.currencyCode,
                        orderId = params.basketId,
                        paymentMethodId = params.paymentMethodUid
                    )
                )
            }
        }.handleErrors()
    }

    /**
     * basketId is a String here, unlike the Long in the other basket params. paymentMethodUid goes
     * out as paymentMethodId.
     */
    data class OrderPaymentParams(val basketId: String, val currencyCode: String, val paymentMethodUid: Long)
}
