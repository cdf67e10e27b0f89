/*
 * Body for validating a token against a profile, sending ProfileId and TokenId with the signed
 * credentials.
 */
package api.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The property is named timeStamp, but SerializedName still writes it as Timestamp, the same key
 * the other bodies use.
 */
data class ProfileValidateBody(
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
    @SerializedName("ProfileId")
    val profileId: String,
    @Expose
    @SerializedName("TokenId")
    val tokenId: String,

    @Expose
    @SerializedName("SourceNameId")
    val sourceNameId: String = "00000000-0000-0000-0000-000000000000"
)
