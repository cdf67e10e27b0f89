/*
 * Gson request body with only a timestamp, signature and access key, plus a SourceNameId that
 * defaults to a fixed string.
 */
package api.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetSubjectsBody(
    @Expose @SerializedName("Timestamp") val timestamp: String,
    @Expose @SerializedName("Signature") val signature: String,
    @Expose @SerializedName("AccessKey") val accessKey: String,
    @Expose @SerializedName("SourceNameId") val sourceNameId: String = "YOUR_SOURCE_NAME_ID"
)
