/*
 * Body for opening a support request: a Long SubjectId, free-text Comments, and the requester's
 * AccountId, ProfileId, MobileNumber and Email, sent with the signed Timestamp, Signature and
 * AccessKey.
 */
package api.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * No property is nullable and only SourceNameId has a default, so a caller must pass every contact
 * field, even as an empty string, to build the body.
 */
data class RequestSupportBody(
    @Expose
    @SerializedName("Timestamp")
    val timestamp: String,
    @Expose
    @SerializedName("Signature")
    val signature: String,
    @Expose
    @SerializedName("AccessKey")
    val accessKey: String,
    @Expose
    @SerializedName("SubjectId")
    val subjectId: Long,
    @Expose
    @SerializedName("Comments")
    val comments: String,
    @Expose
    @SerializedName("AccountId")
    val accountId: Long,
    @Expose
    @SerializedName("ProfileId")
    val profileId: String,
    @Expose
    @SerializedName("MobileNumber")
    val mobileNumber: String,
    @Expose
    @SerializedName("Email")
    val email: String,
    @Expose
    @SerializedName("SourceNameId")
    val sourceNameId: String = "00000000-0000-0000-0000-000000000000"
)
