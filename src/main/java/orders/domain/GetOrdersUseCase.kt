/*
 * Three use cases follow the same path: inside defer and withCurrentTimestamp they sign a request
 * with the package name, the timestamp and session fields, call the API, then pass the reply
 * through handleErrors and, for two of them, a mapper. Each body carries session.amount and
 * session.date. The last signed field differs: the orders list signs session.date, while details
 * and cancel sign the order id.
 */
package orders.domain

import api.body.OrderCancelBody
import api.body.OrderGetDetailsBody
import api.body.ProfileGetCompletedOrdersBody
import api.body.ProfileGetPendingOrdersBody
import app.account.ErrorMapper
import app.account.ModelMapper
import app.api.BaseUseCase
import app.api.response.OrderGetDetailsResponse
import app.data.MobileAppApi
import app.data2.OrderItem
import app.di.DispatcherProvider
import app.error.AppExceptionFactory
import app.session.OrderRecord
import app.util.SignatureHelper
import io.reactivex.Single as Observable
import orders.ui.OrderStatus

/**
 * The pending or the completed orders (ModelMapper kind 2 and ErrorMapper kind 3 build the items).
 */
class GetOrdersUseCase(
    executionSchedulers: DispatcherProvider,
    private val api: MobileAppApi,
    private val session: OrderRecord,
    appExceptionFactory: AppExceptionFactory
) : BaseUseCase<List<OrderItem>, GetOrdersUseCase.Params>(executionSchedulers, api, session, appExceptionFactory) {

    /**
     * The suppression covers the cast of the deferred result to the declared list type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createSingle(params: Params): Observable<List<OrderItem>> {
        return defer {
            withCurrentTimestamp { timestamp ->
                val signature = SignatureHelper.sign(packageName, timestamp, session.amount, session.statusText, session.date)
                // The when has no else branch, so it must name every OrderStatus value. A new
                // status needs its own branch here.
                when (params.status) {
                    OrderStatus.PENDING -> api.getPendingOrders(ProfileGetPendingOrdersBody(timestamp, signature, session.amount, session.date))
                        .handleErrors().map(ModelMapper(2))
                    OrderStatus.COMPLETED -> api.getCompletedOrders(ProfileGetCompletedOrdersBody(timestamp, signature, session.amount, session.date))
                        .handleErrors().map(ErrorMapper(3))
                }
            }
        } as Observable<List<OrderItem>>
    }

    data class Params(val status: OrderStatus)
}

/**
 * One order's details; orderId is the sales order id when hasInvoice, else the tracking id.
 */
class GetOrderDetailsUseCase(
    executionSchedulers: DispatcherProvider,
    private val api: MobileAppApi,
    private val session: OrderRecord,
    appExceptionFactory: AppExceptionFactory
) : BaseUseCase<OrderGetDetailsResponse, GetOrderDetailsUseCase.Params>(executionSchedulers, api, session, appExceptionFactory) {

    override fun createSingle(params: Params): Observable<OrderGetDetailsResponse> {
        return defer {
            // hasInvoice decides which of two body slots gets orderId, and the other slot is null.
            // For example, ("123", true) fills the first slot, and ("123", false) fills the
            // second.
            withCurrentTimestamp { timestamp ->
                api.getOrderDetails(
                    OrderGetDetailsBody(
                        timestamp,
                        SignatureHelper.sign(packageName, timestamp, session.amount, session.statusText, params.orderId),
                        session.amount,
                        session.date,
                        if (params.hasInvoice) params.orderId else null,
                        if (params.hasInvoice) null else params.orderId
                    )
                )
            }
        }.handleErrors()
    }

    /**
     * hasInvoice switches which body field carries orderId.
     */
    data class Params(val orderId: String, val hasInvoice: Boolean)
}

/**
 * Cancels one order and emits the reply's message.
 */
class CancelOrderUseCase(
    executionSchedulers: DispatcherProvider,
    private val api: MobileAppApi,
    private val session: OrderRecord,
    appExceptionFactory: AppExceptionFactory
) : BaseUseCase<String, CancelOrderUseCase.Params>(executionSchedulers, api, session, appExceptionFactory) {

    @Suppress("UNCHECKED_CAST")
    override fun createSingle(params: Params): Observable<String> {
        // With an invoice, orderId is parsed as a Long, so "456" becomes 456 and a non-numeric id
        // throws NumberFormatException while the request is built. Without an invoice, the id goes
        // as a string in the last slot.
        return defer {
            withCurrentTimestamp { timestamp ->
                api.cancelOrder(
                    OrderCancelBody(
                        if (params.hasInvoice) params.orderId.toLong() else null,
                        timestamp,
                        SignatureHelper.sign(packageName, timestamp, session.amount, session.statusText, params.orderId),
                        session.amount,
                        session.date,
                        if (params.hasInvoice) null else params.orderId
                    )
                )
            }
        }.handleErrors().map(ModelMapper(4)) as Observable<String>
    }

    /**
     * The ID must be numeric when hasInvoice is true.
     */
    data class Params(val orderId: String, val hasInvoice: Boolean)
}
