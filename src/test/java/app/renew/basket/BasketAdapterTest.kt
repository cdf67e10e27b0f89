/*
 * Checks BasketAdapter.removeItem. Removing by order id drops the matching order, and an id that
 * is not in the basket leaves the count unchanged.
 */
package app.renew.basket

import app.api.response.BasketOrderDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Deleting an order from the basket, as the cancel result hands its id back. */
@RunWith(RobolectricTestRunner::class)
class BasketAdapterTest {

    private fun order(id: Long) = BasketOrderDto(id, 5001, 20.0, "Home", "SC-1", emptyList())

    @Test
    fun cancelledOrderLeavesTheBasketAndAnUnknownIdChangesNothing() {
        val orders = listOf(order(1), order(2))
        val adapter = BasketAdapter(orders) {}
        adapter.removeItem(1)
        assertEquals(listOf(2L), adapter.items.map { it.orderId })
        // Id 99 matches no order, so the one order left stays.
        adapter.removeItem(99)
        assertEquals(1, adapter.itemCount)
    }
}
