/*
 * Gson reply for a basket: its optional id and an optional list of orders.
 */
package app.api.response

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class GetBasketInfoResponse(
    @a_2 @c_2("BasketId") val basketId: String?,
    @a_2 @c_2("OrdersList") val ordersList: List<BasketOrderDto>?
) : BaseResponse()
