/*
 * Holds the Gson request that adds an IPTV account from a username, a password, an account name
 * and a profile, along with a timestamp, a signature and an access key.
 */
package api.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson leaves out a null Location unless it is set to serialize nulls, and SourceNameId takes its
 * default value when the caller does not pass one.
 */
data class IPTVAccountAddBody(

    @Expose @SerializedName("Timestamp") val timestamp: String,
    @Expose @SerializedName("Signature") val signature: String,
    @Expose @SerializedName("AccessKey") val accessKey: String,
    @Expose @SerializedName("Username") val Username: String,
    @Expose @SerializedName("Password") val Password: String,
    @Expose @SerializedName("Location") val Location: String?,
    @Expose @SerializedName("AccountName") val AccountName: String,
    @Expose @SerializedName("ProfileId") val ProfileId: String,
    @Expose @SerializedName("SourceNameId") private val sourceNameId: String = "YOUR_SOURCE_NAME_ID"
)
