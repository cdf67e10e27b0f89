/*
 * Holds the signed fields for a customer-info lookup on one account and serializes them to JSON
 * through Gson annotations.
 */
package api.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Unlike AccountGETInfoBody, accountId here is a String, so Gson writes it as a quoted JSON string
 * rather than a number. The public constructor fills SourceNameId with the fixed literal.
 */
data class AccountGETCustomerInfoBody private constructor(
    @Expose @SerializedName("Timestamp") private val timestamp: String,
    @Expose @SerializedName("SourceNameId") private val sourceNameId: String,
    @Expose @SerializedName("Signature") private val signature: String,
    @Expose @SerializedName("AccessKey") private val accessKey: String,
    @Expose @SerializedName("ProfileId") private val profileId: String,
    @Expose @SerializedName("AccountId") private val accountId: String,
) {
    // The source id is fixed for every request sent by the app
    constructor(
        timestamp: String,
        signature: String,
        accessKey: String,
        profileId: String,
        accountId: String
    ) : this(timestamp, "YOUR_SOURCE_NAME_ID", signature, accessKey, profileId, accountId)
}
