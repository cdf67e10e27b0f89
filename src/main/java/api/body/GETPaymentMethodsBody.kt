/*
 * Gson request body carrying a timestamp, signature and access key; SourceNameId uses its default
 * string when the caller omits it.
 */
package api.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GETPaymentMethodsBody(
    @Expose @SerializedName("Timestamp") val timeStamp: String,
    @Expose @SerializedName("Signature") val signature: String,
    @Expose @SerializedName("AccessKey") val accessKey: String,
    @Expose @SerializedName("SourceNameId") val sourceNameId: String = "YOUR_SOURCE_NAME_ID"
)
