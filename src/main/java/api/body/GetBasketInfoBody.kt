/*
 * Gson request body that adds a profile id and basket id to the timestamp, signature and access
 * key.
 */
package api.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * BasketId is a non-null Long, so it is always written as a JSON number.
 */
data class GetBasketInfoBody(
    @Expose @SerializedName("Timestamp") val timestamp: String,
    @Expose @SerializedName("Signature") val signature: String,
    @Expose @SerializedName("AccessKey") val accessKey: String,
    @Expose @SerializedName("ProfileId") val profileId: String,
    @Expose @SerializedName("BasketId") val basketId: Long,
    @Expose @SerializedName("SourceNameId") val sourceNameId: String = "YOUR_SOURCE_NAME_ID"
)
