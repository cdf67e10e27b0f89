/*
 * Gson reply with an optional list of completed orders read as OrderDto.
 */
package app.api.response

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class ProfileGetCompletedOrdersResponse(
    @c_2("OrderList") @a_2 val orderList: List<OrderDto>?
) : BaseResponse()
