/*
 * Two tab states. Their ordinals, 0 and 1, travel through fragment arguments.
 */
package orders.ui

enum class OrderStatus {
    PENDING,
    COMPLETED
}
