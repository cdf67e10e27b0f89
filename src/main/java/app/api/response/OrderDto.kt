/*
 * Gson model of an order summary: title, optional sales and tracking ids, and an optional list of
 * title and value rows.
 */
package app.api.response

import com.google.gson.annotations.SerializedName as FieldAlias
import com.google.gson.annotations.Expose as JsonField

data class OrderDto(

    @JsonField
    @FieldAlias("Title")
    val title: String?,

    @JsonField
    @FieldAlias("SalesOrderId")
    val salesOrderId: Long?,

    @JsonField
    @FieldAlias("TrackingOrderId")
    val trackingOrderId: String?,

    @JsonField
    @FieldAlias("InfoList")
    val infoList: List<Info>?
) {

    /**
     * Has the same keys as BasketOrderDto.Info but is a separate type, so a list of one cannot be
     * passed where the other is expected.
     */
    data class Info(

        @JsonField
        @FieldAlias("Title")
        val title: String?,

        @JsonField
        @FieldAlias("Value")
        val value: String?
    )
}
