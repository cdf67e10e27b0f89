/*
 * Holds order state for the orders screens. It keeps one list LiveData per status, event holders
 * for details and cancel results, and the selection fields written on order tap. Each request
 * wraps a use case in a LiveUseCaseTask that publishes into the matching holder. onCleared
 * disposes all three use cases.
 */
package orders.ui

import androidx.lifecycle.MutableLiveData
import app.api.response.OrderGetDetailsResponse
import app.data2.OrderItem
import app.di.LiveUseCaseTask
import app.di2.Resource
import app.di2.SingleLiveEvent
import app.error.AppExceptionFactory
import app.webview.BaseViewModel
import orders.domain.CancelOrderUseCase
import orders.domain.GetOrderDetailsUseCase
import orders.domain.GetOrdersUseCase

class OrdersViewModel(
        private val getOrders: GetOrdersUseCase,
        private val getOrderDetails: GetOrderDetailsUseCase,
        private val cancelOrder: CancelOrderUseCase,
        private val appExceptionFactory: AppExceptionFactory
) : BaseViewModel() {

    /**
     * Keeping separate holders means each tab observes only its own status.
     */
    val pendingOrders = MutableLiveData<Resource<List<OrderItem>>>()
    val completedOrders = MutableLiveData<Resource<List<OrderItem>>>()

    val orderDetails = SingleLiveEvent<Resource<OrderGetDetailsResponse>>()

    val cancelResult = SingleLiveEvent<Resource<String>>()

    /**
     * This stays null until an order is tapped. While it is null, cancelOrder and loadOrderDetails
     * return without doing anything.
     */
    var orderId: String? = null
    var hasInvoice: Boolean = false
    var canCancel: Boolean = false

    override fun onCleared() {
        getOrders.dispose()
        getOrderDetails.dispose()
        cancelOrder.dispose()
    }

    fun cancelOrder() {
        // hasInvoice is read at call time, so the most recent selection's flag is sent.
        val id = orderId ?: return
        // The loads pass a lambda that runs the same load again; cancellation passes null instead.
        // A cancelled order leaves the pending list, which is loaded again.
        object : LiveUseCaseTask<String, CancelOrderUseCase.Params>(cancelOrder,
                        CancelOrderUseCase.Params(id, hasInvoice),
                        cancelResult, appExceptionFactory, null) {
            override fun onPostSuccess(response: String) = loadOrders(OrderStatus.PENDING)
        }.execute()
    }

    fun loadOrders(state: OrderStatus) {
        // The when is exhaustive over both statuses, so a new status would fail to compile here
        // until it gets a holder.
        val liveData = when (state) {
            OrderStatus.PENDING -> pendingOrders
            OrderStatus.COMPLETED -> completedOrders
        }

        LiveUseCaseTask(getOrders,
                        GetOrdersUseCase.Params(state),
                        liveData, appExceptionFactory,{loadOrders(state)}).execute()
    }

    fun loadOrderDetails() {
        val id = orderId ?: return
        // The id and invoice flag of the current selection are sent. The retry lambda re-reads
        // them when it runs.
        LiveUseCaseTask(getOrderDetails,
                        GetOrderDetailsUseCase.Params(id, hasInvoice),
                        orderDetails, appExceptionFactory,{loadOrderDetails()}).execute()
    }
}
