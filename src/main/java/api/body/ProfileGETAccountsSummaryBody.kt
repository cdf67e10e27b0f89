/*
 * Carries the signed fields for an accounts-summary request on one profile, serialized to JSON
 * through Gson annotations.
 */
package api.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The field is spelled timeStamp, but SerializedName still writes it under the Timestamp key, so
 * the JSON matches the other bodies. SourceNameId is fixed by the public constructor.
 */
data class ProfileGETAccountsSummaryBody private constructor(
    @Expose @SerializedName("Timestamp") private val timeStamp: String,
    @Expose @SerializedName("SourceNameId") private val sourceNameId: String,
    @Expose @SerializedName("Signature") private val signature: String,
    @Expose @SerializedName("AccessKey") private val accessKey: String,
    @Expose @SerializedName("ProfileId") private val profileId: String
) {
    // The source id is fixed for every request sent by the app
    constructor(
        timeStamp: String,
        signature: String,
        accessKey: String,
        profileId: String
    ) : this(timeStamp, "YOUR_SOURCE_NAME_ID", signature, accessKey, profileId)
}
