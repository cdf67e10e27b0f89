/*
 * Extends BaseResponse with a checkout result: a redirect flag, plus a redirect URL and an order
 * reference that may be absent.
 */
package app.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CheckoutResponse(
    @Expose
    @SerializedName("IsRedirect")
    val isRedirect: Boolean,
    @Expose
    @SerializedName("RedirectURL")
    val redirectURL: String?,
    @Expose
    @SerializedName("OrderReference")
    val orderReference: String?
) : BaseResponse()
