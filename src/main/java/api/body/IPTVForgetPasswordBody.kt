/*
 * Holds the Gson request for a forgotten IPTV password, naming the account by username and profile
 * along with the timestamp, signature and access key.
 */
package api.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The private sourceNameId is still serialized, because Gson reads fields by reflection.
 */
data class IPTVForgetPasswordBody(

    @Expose @SerializedName("Timestamp") val timestamp: String,
    @Expose @SerializedName("Signature") val signature: String,
    @Expose @SerializedName("AccessKey") val accessKey: String,
    @Expose @SerializedName("Username") val Username: String,
    @Expose @SerializedName("ProfileId") val ProfileId: String,
    @Expose @SerializedName("SourceNameId") private val sourceNameId: String = "YOUR_SOURCE_NAME_ID"
)
