/*
 * Builds the JSON body for renewing one account for a chosen duration. It sends the selected
 * renewables, additional receivers and IPTV accounts as JSON arrays alongside the signed header
 * fields. The secondary constructor supplies the fixed SourceNameId.
 */
package api.body

import app.api.response.AdditionalReceiversSelectedDto
import app.api.response.IptvAccountsSelectedDto
import app.api.response.RenewablesSelectedDto
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Here durationId is a non-null Long and comes before listRenewables in both constructors, so a
 * renewal always carries a DurationId number. Empty lists are still written, as empty JSON arrays.
 */
data class AccountRenewBody private constructor(
    @Expose @SerializedName("Timestamp") private val timestamp: String,
    @Expose @SerializedName("SourceNameId") private val sourceNameId: String,
    @Expose @SerializedName("Signature") private val signature: String,
    @Expose @SerializedName("AccessKey") private val accessKey: String,
    @Expose @SerializedName("ProfileId") private val profileId: String,
    @Expose @SerializedName("AccountId") private val accountId: Long,
    @Expose @SerializedName("DurationId") private val durationId: Long,
    @Expose @SerializedName("ListRenewables") private val listRenewables: List<RenewablesSelectedDto>,
    @Expose @SerializedName("ListAdditionalReceivers") private val listAdditionalReceivers: List<AdditionalReceiversSelectedDto>,
    @Expose @SerializedName("ListIPTVAccounts") private val listIPTVAccounts: List<IptvAccountsSelectedDto>
) {
    // The source id is fixed for every request sent by the app
    constructor(
        timestamp: String,
        signature: String,
        accessKey: String,
        profileId: String,
        accountId: Long,
        durationId: Long,
        listRenewables: List<RenewablesSelectedDto>,
        listAdditionalReceivers: List<AdditionalReceiversSelectedDto>,
        listIPTVAccounts: List<IptvAccountsSelectedDto>
    ) : this(
        timestamp,
        "YOUR_SOURCE_NAME_ID",
        signature,
        accessKey,
        profileId,
        accountId,
        durationId,
        listRenewables,
        listAdditionalReceivers,
        listIPTVAccounts
    )
}
