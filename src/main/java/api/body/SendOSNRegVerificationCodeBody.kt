/*
 * Gson request body pairing an email and smartcard string with a profile id and the signing
 * fields; every property except SourceNameId has no default and must be given.
 */
package api.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SendOSNRegVerificationCodeBody(
    @Expose @SerializedName("Timestamp") val timestamp: String,
    @Expose @SerializedName("Signature") val signature: String,
    @Expose @SerializedName("AccessKey") val accessKey: String,
    @Expose @SerializedName("ProfileId") val profileId: String,
    @Expose @SerializedName("Email") val email: String,
    @Expose @SerializedName("Smartcard") val smartcard: String,
    @Expose @SerializedName("SourceNameId") val sourceNameId: String = "YOUR_SOURCE_NAME_ID"
)
