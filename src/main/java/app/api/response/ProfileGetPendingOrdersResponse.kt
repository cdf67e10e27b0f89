package app.api.response

import y8.a_2
import y8.c_2

/**
 * This has the same shape as the completed orders response: a nullable OrderDto list.
 */
data class ProfileGetPendingOrdersResponse(
    @c_2("OrderList") @a_2 val orderList: List<OrderDto>?
) : BaseResponse()
