/*
 * Wraps a new profile for creation together with the signed header fields and serializes it as
 * JSON via Gson annotations.
 */
package api.body

import app.api.response.ProfileDTO
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The ProfileDTO is nested under the Profile key as its own JSON object, serialized by the same
 * Gson rules. Unlike the other profile bodies, no ProfileId field is sent.
 */
data class ProfileCreateBody private constructor(
    @Expose @SerializedName("Timestamp") private val timestamp: String,
    @Expose @SerializedName("SourceNameId") private val sourceNameId: String,
    @Expose @SerializedName("Signature") private val signature: String,
    @Expose @SerializedName("AccessKey") private val accessKey: String,
    @Expose @SerializedName("Profile") private val profile: ProfileDTO
) {
    // The source id is fixed for every request sent by the app
    constructor(
        timestamp: String,
        signature: String,
        accessKey: String,
        profile: ProfileDTO
    ) : this(timestamp, "YOUR_SOURCE_NAME_ID", signature, accessKey, profile)
}
