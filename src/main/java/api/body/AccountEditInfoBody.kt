/*
 * Serializes an account-edit request as a JSON object whose keys come from the SerializedName
 * annotations, so Kotlin names such as AccountId or additionalReceiverList can change without
 * altering the wire keys. Callers pass nine values to the public constructor, which supplies
 * SourceNameId itself. If Gson is built with excludeFieldsWithoutExposeAnnotation, only these
 * annotated fields are written.
 */
package api.body

import app.api.response.AdditionalReceiverDto2
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The private primary constructor means every instance gets the same SourceNameId literal.
 * AccountId is a Long and goes out as a JSON number. The receiver list is written as a JSON array,
 * which is empty when the list is empty.
 */
data class AccountEditInfoBody private constructor(
    @Expose @SerializedName("Timestamp") private val timestamp: String,
    @Expose @SerializedName("SourceNameId") private val sourceNameId: String,
    @Expose @SerializedName("Signature") private val signature: String,
    @Expose @SerializedName("AccessKey") private val accessKey: String,
    @Expose @SerializedName("ProfileId") private val profileId: String,
    @Expose @SerializedName("AccountId") private val AccountId: Long,
    @Expose @SerializedName("AccountName") private val accountName: String,
    @Expose @SerializedName("Location") private val location: String,
    @Expose @SerializedName("LocationDescription") private val locationDescription: String,
    @Expose @SerializedName("AdditionalReceiversList") private val additionalReceiverList: List<AdditionalReceiverDto2>
) {
    // The source id is fixed for every request sent by the app
    constructor(
        timestamp: String,
        signature: String,
        accessKey: String,
        profileId: String,
        AccountId: Long,
        accountName: String,
        location: String,
        locationDescription: String,
        additionalReceiverList: List<AdditionalReceiverDto2>
    ) : this(
        timestamp,
        "YOUR_SOURCE_NAME_ID",
        signature,
        accessKey,
        profileId,
        AccountId,
        accountName,
        location,
        locationDescription,
        additionalReceiverList
    )
}
