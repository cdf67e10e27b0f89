/*
 * Carries the JSON request that cancels one order inside a basket, identified by the Long BasketId
 * and OrderId pair, together with the signed credentials and the profile.
 */
package api.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson writes each property under its PascalCase SerializedName key, and SourceNameId may be
 * omitted by callers because it has a constructor default.
 */
data class CancelOrderFromBasketBody(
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
    @SerializedName("BasketId")
    val basketId: Long,
    @Expose
    @SerializedName("OrderId")
    val orderId: Long,
    @Expose
    @SerializedName("SourceNameId")
    val sourceNameId: String = "00000000-0000-0000-0000-000000000000"
)
