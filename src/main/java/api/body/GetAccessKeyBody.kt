/*
 * Gson request body sending a timestamp, signature and device fields, without an access key.
 */
package api.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * JvmOverloads gives Java callers constructors that omit Platform, or both Platform and
 * SourceNameId; default Gson leaves null fields out of the JSON.
 */
data class GetAccessKeyBody @JvmOverloads constructor(
    @Expose @SerializedName("Timestamp") val timeStamp: String,
    @Expose @SerializedName("Signature") val signature: String,
    @Expose @SerializedName("SourceNameId") val sourceNameId: String = "YOUR_SOURCE_NAME_ID",
    @Expose @SerializedName("AppVersion") val appVersion: String?,
    @Expose @SerializedName("DeviceID") val deviceID: String?,
    @Expose @SerializedName("OS") val os: String?,
    @Expose @SerializedName("Platform") val platform: String? = "Android"
)
