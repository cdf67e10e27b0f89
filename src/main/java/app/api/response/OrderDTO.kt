package app.api.response

import json.FieldAlias
import json.JsonField

/**
 * Both ids are optional. The sales id is numeric while the tracking id is text.
 */
data class OrderDTO(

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

    data class Info(

        @JsonField
        @FieldAlias("Title")
        val title: String?,

        @JsonField
        @FieldAlias("Value")
        val value: String?
    )
}
