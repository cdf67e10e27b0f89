/*
 * Carries the signed fields for fetching one account's info, serialized to JSON through Gson
 * annotations.
 */
package api.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * accountId is a Long and goes out as a JSON number. Because the primary constructor is private,
 * callers cannot set SourceNameId and always get the fixed literal from the secondary constructor.
 */
data class AccountGETInfoBody private constructor(
    @Expose @SerializedName("Timestamp") private val timestamp: String,
    @Expose @SerializedName("SourceNameId") private val sourceNameId: String,
    @Expose @SerializedName("Signature") private val signature: String,
    @Expose @SerializedName("AccessKey") private val accessKey: String,
    @Expose @SerializedName("ProfileId") private val profileId: String,
    @Expose @SerializedName("AccountId") private val accountId: Long
) {
    // The source id is fixed for every request sent by the app
    constructor(
        timestamp: String,
        signature: String,
        accessKey: String,
        profileId: String,
        accountId: Long
    ) : this(timestamp, "YOUR_SOURCE_NAME_ID", signature, accessKey, profileId, accountId)
}
