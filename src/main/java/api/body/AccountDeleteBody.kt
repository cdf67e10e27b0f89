/*
 * Holds the Gson request body for deleting the account given by AccountId, with SourceNameId
 * filled in by the secondary constructor rather than by callers.
 */
package api.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * AccountId is a Long, so it is written as a JSON number, not a string.
 */
data class AccountDeleteBody private constructor(
    @Expose @SerializedName("Timestamp") val timestamp: String,
    @Expose @SerializedName("SourceNameId") val sourceNameId: String,
    @Expose @SerializedName("Signature") val signature: String,
    @Expose @SerializedName("AccessKey") val accessKey: String,
    @Expose @SerializedName("ProfileId") val profileId: String,
    @Expose @SerializedName("AccountId") val accountId: Long
) {
    // The source name id is fixed for this client
    constructor(
        timestamp: String,
        signature: String,
        accessKey: String,
        profileId: String,
        accountId: Long
    ) : this(timestamp, "YOUR_SOURCE_NAME_ID", signature, accessKey, profileId, accountId)
}
