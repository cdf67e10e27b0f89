/*
 * Body that submits a one-time password for a username, together with the signed credentials.
 */
package api.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The properties timeStamp and oTP serialize under the keys Timestamp and OTP, because
 * SerializedName, not the Kotlin name, sets each JSON key.
 */
data class ProfileVerifyOtpBody(
    @Expose
    @SerializedName("Timestamp")
    val timeStamp: String,
    @Expose
    @SerializedName("Signature")
    val signature: String,
    @Expose
    @SerializedName("AccessKey")
    val accessKey: String,
    @Expose
    @SerializedName("Username")
    val username: String,
    @Expose
    @SerializedName("OTP")
    val oTP: String,
    @Expose
    @SerializedName("SourceNameId")
    val sourceNameId: String = "00000000-0000-0000-0000-000000000000"
)
