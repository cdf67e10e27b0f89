/*
 * Carries the order, basket and auto-renew ids plus redirect details, all nullable. With no
 * overrides, equality is by reference.
 */
package app.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderResponse : BaseResponse() {

    @Expose
    @SerializedName("OrderId")
    var orderId: String? = null

    @Expose
    @SerializedName("BasketId")
    var basketId: Long? = null

    @Expose
    @SerializedName("AutoRenewId")
    var autoRenewId: Long? = null

    @Expose
    @SerializedName("IsRedirect")
    var isRedirect: Boolean? = null

    /**
     * Filled from either RedirectURL or RedirectUrl in the JSON.
     */
    @Expose
    @SerializedName(value = "RedirectURL", alternate = ["RedirectUrl"])
    var redirectUrl: String? = null
}
