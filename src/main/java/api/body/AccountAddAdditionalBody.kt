/*
 * Holds the Gson request body for adding additional receivers to an account, written under the
 * PascalCase keys given by @SerializedName. Callers go through the public secondary constructor,
 * which passes each argument on in the same order and adds the fixed SourceNameId at the end.
 */
package api.body

import app.api.response.AdditionalReceiversSelectedDto
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * With Gson's default settings, null NumberOfTvs, AccessKey, Timestamp or Signature values are
 * left out of the JSON. The receiver list is written as a JSON array.
 */
data class AccountAddAdditionalBody private constructor(
    @Expose @SerializedName("AccountId") val accountId: Long,
    @Expose @SerializedName("NumberOfTvs") val numberOfTvs: Int?,
    @Expose @SerializedName("ListAdditionalReceivers") val listAdditionalReceivers: MutableList<AdditionalReceiversSelectedDto>,
    @Expose @SerializedName("AccessKey") val accessKey: String?,
    @Expose @SerializedName("Timestamp") val timestamp: String?,
    @Expose @SerializedName("Signature") val signature: String?,
    @Expose @SerializedName("ProfileId") val profileId: String,
    @Expose @SerializedName("SourceNameId") val sourceNameId: String
) {
    // The source name id is fixed for this client
    constructor(
        accountId: Long,
        numberOfTvs: Int?,
        listAdditionalReceivers: MutableList<AdditionalReceiversSelectedDto>,
        accessKey: String?,
        timestamp: String?,
        signature: String?,
        profileId: String
    ) : this(
        accountId, numberOfTvs, listAdditionalReceivers, accessKey, timestamp, signature, profileId,
        "YOUR_SOURCE_NAME_ID"
    )
}
