/*
 * Holds the JSON body for checking out a basket: signed credentials, the profile, a currency code
 * and a Long payment method id.
 */
package api.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The orderId property is sent under the JSON key BasketId, so the key sent is set by
 * SerializedName and not by the property name; renaming the property leaves the wire format
 * unchanged.
 */
data class CheckoutBody(
    @Expose
    @SerializedName("Timestamp")
    val timestamp: String,

    @Expose
    @SerializedName("Signature")
    val signature: String,

    @Expose
    @SerializedName("AccessKey")
    val accessKey: String,

    @Expose
    @SerializedName("ProfileId")
    val profileId: String,

    @Expose
    @SerializedName("CurrencyCode")
    val currencyCode: String,

    @Expose
    @SerializedName("BasketId")
    val orderId: String,

    @Expose
    @SerializedName("PaymentMethodId")
    val paymentMethodId: Long,
    @Expose
    @SerializedName("SourceNameId")
    val sourceNameId: String = "00000000-0000-0000-0000-000000000000"
)
