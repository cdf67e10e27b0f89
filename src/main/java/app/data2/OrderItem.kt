package app.data2

import orders.ui.OrderStatus

/**
 * One order in the track-your-order tabs. lastModified holds the sales order id (null when the
 * order is known by its tracking id only); isSelected says whether it may be cancelled.
 */
data class OrderItem(
    val orderId: String,
    val status: OrderStatus,
    val orderTitle: String,
    val orderEntries: List<Info>
) {
    @JvmField
    var lastModified: Long? = null

    @JvmField
    var isSelected: Boolean = false

    data class Info(val entryTitle: String, val entryValue: String)
}
