/*
 * Holds the Gson request body for adding an account by serial number, location and name. The
 * secondary constructor takes every field except SourceNameId and inserts the fixed value second,
 * which matches the primary order and the JSON key order.
 */
package api.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The private primary constructor stops callers from passing their own SourceNameId. Every field
 * here is a non-null String.
 */
data class AccountAddBody private constructor(
    @Expose @SerializedName("Timestamp") val timestamp: String,
    @Expose @SerializedName("SourceNameId") val sourceNameId: String,
    @Expose @SerializedName("Signature") val signature: String,
    @Expose @SerializedName("AccessKey") val accessKey: String,
    @Expose @SerializedName("ProfileId") val profileId: String,
    @Expose @SerializedName("SerialNumber") val serialNumber: String,
    @Expose @SerializedName("Location") val location: String,
    @Expose @SerializedName("AccountName") val accountName: String,
) {
    // The source name id is fixed for this client
    constructor(
        timestamp: String,
        signature: String,
        accessKey: String,
        profileId: String,
        serialNumber: String,
        location: String,
        accountName: String,
    ) : this(
        timestamp, "YOUR_SOURCE_NAME_ID", signature, accessKey, profileId, serialNumber, location, accountName
    )
}
