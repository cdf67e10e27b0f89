/*
 * Gson request body carrying a verification code with the same email, smartcard, profile id and
 * signing fields as the code-sending body.
 */
package api.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only SourceNameId has a default, so callers must pass the other seven values, including the
 * code.
 */
data class SubmitOSNRegVerificationCodeBody(
    @Expose @SerializedName("Email") val email: String,
    @Expose @SerializedName("Smartcard") val smartcard: String,
    @Expose @SerializedName("VerificationCode") val verificationCode: String,
    @Expose @SerializedName("AccessKey") val accessKey: String,
    @Expose @SerializedName("Timestamp") val timestamp: String,
    @Expose @SerializedName("Signature") val signature: String,
    @Expose @SerializedName("ProfileId") val profileId: String,
    @Expose @SerializedName("SourceNameId") val sourceNameId: String = "YOUR_SOURCE_NAME_ID"
)
