/*
 * Carries the signed fields for listing the accounts of one profile, serialized to JSON through
 * Gson annotations.
 */
package api.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The key set matches ProfileGETAccountsSummaryBody and ProfileRequestBody exactly, so the three
 * produce the same JSON for the same inputs. Only the public constructor can be called, and it
 * fixes SourceNameId.
 */
data class ProfileGETAccountsBody private constructor(
    @Expose @SerializedName("Timestamp") private val timestamp: String,
    @Expose @SerializedName("SourceNameId") private val sourceNameId: String,
    @Expose @SerializedName("Signature") private val signature: String,
    @Expose @SerializedName("AccessKey") private val accessKey: String,
    @Expose @SerializedName("ProfileId") private val profileId: String
) {
    // The source id is fixed for every request sent by the app
    constructor(
        timestamp: String,
        signature: String,
        accessKey: String,
        profileId: String
    ) : this(timestamp, "YOUR_SOURCE_NAME_ID", signature, accessKey, profileId)
}
