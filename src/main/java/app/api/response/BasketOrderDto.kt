/*
 * Gson model of one basket order: account and order ids, optional amount, account name and serial
 * number, and an optional list of title and value rows.
 */
package app.api.response

import com.google.gson.annotations.SerializedName as FieldAlias
import com.google.gson.annotations.Expose as JsonField

/**
 * orderId and accountId are non-null Long, so they compile to primitive fields; with no no-arg
 * constructor Gson skips the constructor, and a missing key leaves them 0 rather than failing.
 */
data class BasketOrderDto(

    @JsonField
    @FieldAlias("OrderId")
    val orderId: Long,

    @JsonField
    @FieldAlias("AccountId")
    val accountId: Long,

    @JsonField
    @FieldAlias("Amount")
    val amount: Double?,

    @JsonField
    @FieldAlias("AccountName")
    val accountName: String?,

    @JsonField
    @FieldAlias("SerialNumber")
    val serialNumber: String?,

    @JsonField
    @FieldAlias("OrderInfoList")
    val orderInfoList: List<Info>?
) {

    /**
     * This is a separate type from OrderDto.Info despite having the same keys.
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
