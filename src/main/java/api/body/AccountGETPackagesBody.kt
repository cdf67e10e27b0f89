/*
 * Builds the JSON body for requesting packages on one account. The caller's selected renewables,
 * additional receivers and IPTV accounts go out as three JSON arrays next to the signed header
 * fields. The public constructor fills SourceNameId with a fixed literal before delegating to the
 * private one.
 */
package api.body

import app.api.response.AdditionalReceiversSelectedDto
import app.api.response.IptvAccountsSelectedDto
import app.api.response.RenewablesSelectedDto
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * durationId is nullable: with Gson's default settings, a null value drops the DurationId key from
 * the output, while a Gson built with serializeNulls writes it as null. It comes after
 * listRenewables in the constructor, the reverse of AccountRenewBody, so positional calls must
 * follow this order.
 */
data class AccountGETPackagesBody private constructor(
    @Expose @SerializedName("Timestamp") private val timestamp: String,
    @Expose @SerializedName("SourceNameId") private val sourceNameId: String,
    @Expose @SerializedName("Signature") private val signature: String,
    @Expose @SerializedName("AccessKey") private val accessKey: String,
    @Expose @SerializedName("ProfileId") private val profileId: String,
    @Expose @SerializedName("AccountId") private val accountId: Long,
    @Expose @SerializedName("ListRenewables") private val listRenewables: List<RenewablesSelectedDto>,
    @Expose @SerializedName("DurationId") private val durationId: Long?,
    @Expose @SerializedName("ListAdditionalReceivers") private val listAdditionalReceivers: List<AdditionalReceiversSelectedDto>,
    @Expose @SerializedName("ListIPTVAccounts") private val ListIPTVAccounts: List<IptvAccountsSelectedDto>
) {
    // The source id is fixed for every request sent by the app
    constructor(
        timestamp: String,
        signature: String,
        accessKey: String,
        profileId: String,
        accountId: Long,
        listRenewables: List<RenewablesSelectedDto>,
        durationId: Long?,
        listAdditionalReceivers: List<AdditionalReceiversSelectedDto>,
        ListIPTVAccounts: List<IptvAccountsSelectedDto>
    ) : this(
        timestamp,
        "YOUR_SOURCE_NAME_ID",
        signature,
        accessKey,
        profileId,
        accountId,
        listRenewables,
        durationId,
        listAdditionalReceivers,
        ListIPTVAccounts
    )
}
