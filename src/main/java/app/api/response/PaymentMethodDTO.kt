/*
 * Maps a payment method's id, icon URL and title; a missing key leaves the id at 0 and the texts
 * null.
 */
package app.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentMethodDTO(
    @Expose
    @SerializedName("PaymentMethodId")
    var paymentMethodId: Long = 0,

    @Expose
    @SerializedName("IconUrl")
    var iconUrl: String? = null,

    @Expose
    @SerializedName("Title")
    var title: String? = null,
)
