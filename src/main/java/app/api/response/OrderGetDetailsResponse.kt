/*
 * Extends BaseResponse with an order-details reply: a cancel-allowed flag, the order as OrderDto,
 * its order sets, and phone, price and tax text. Every parameter defaults to null, so Kotlin emits
 * a no-arg constructor that Gson can use, and any key missing from the JSON stays null. The price
 * value arrives as a String, not a number.
 */
package app.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderGetDetailsResponse(
    @Expose
    @SerializedName("IsCancelAllowed")
    var isCancelAllowed: Boolean? = null,

    @Expose
    @SerializedName("OrderInfo")
    var orderInfo: OrderDto? = null,

    @SerializedName("OrderSets")
    @Expose
    var orderSets: List<OrderSet?>? = null,

    @Expose
    @SerializedName("PhoneNumber")
    var phoneNumber: String? = null,

    @Expose
    @SerializedName("PriceLabel")
    var priceLabel: String? = null,

    @Expose
    @SerializedName("PriceValue")
    var priceValue: String? = null,

    @Expose
    @SerializedName("TaxeLabel")
    var taxeLabel: String? = null,
) : BaseResponse() {

    /**
     * Groups a smart card string with three InfoDto lists for main packages, additional items and
     * IPTV; each list and each entry in it may be null.
     */
    data class OrderSet(
        @Expose @SerializedName("SmartCard") var smartCard: String? = null,
        @Expose @SerializedName("MainPackages") var mainPackages: List<InfoDto?>? = null,
        @Expose @SerializedName("AdditionalList") var additionalList: List<InfoDto?>? = null,
        @Expose @SerializedName("IPTVList") var IPTVList: List<InfoDto?>? = null
    )
}
