/*
 * Holds the Gson request body for managing an account's auto-renewal, carrying the selected
 * renewables, additional receivers and IPTV accounts as JSON arrays, plus an optional duration and
 * card. The secondary constructor passes every argument through in order and supplies the fixed
 * SourceNameId second.
 */
package api.body

import app.api.response.AdditionalReceiversSelectedDto
import app.api.response.IptvAccountsSelectedDto
import app.api.response.RenewablesSelectedDto
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * AccountId here is a String, so it is written as a JSON string rather than a number. The lists
 * are held by reference, so changes made to them before Gson serializes the body show up in the
 * output. A null DurationId or CardId is omitted under Gson's defaults.
 */
data class ManageAutoRenewalBody private constructor(
    @Expose @SerializedName("Timestamp") val timestamp: String,
    @Expose @SerializedName("SourceNameId") val sourceNameId: String,
    @Expose @SerializedName("Signature") val signature: String,
    @Expose @SerializedName("AccessKey") val accessKey: String,
    @Expose @SerializedName("AccountId") val accountId: String,
    @Expose @SerializedName("ProfileId") val profileId: String,
    @Expose @SerializedName("ListRenewables") val listRenewables: MutableList<RenewablesSelectedDto>,
    @Expose @SerializedName("DurationId") val durationId: Long?,
    @Expose @SerializedName("CardId") val cardId: Long?,
    @Expose @SerializedName("ListAdditionalReceivers") val listAdditionalReceivers: MutableList<AdditionalReceiversSelectedDto>,
    @Expose @SerializedName("ListIPTVAccounts") val listIPTVAccounts: MutableList<IptvAccountsSelectedDto>
) {
    // The source name id is fixed for this client
    constructor(
        timestamp: String,
        signature: String,
        accessKey: String,
        accountId: String,
        profileId: String,
        listRenewables: MutableList<RenewablesSelectedDto>,
        durationId: Long?,
        cardId: Long?,
        listAdditionalReceivers: MutableList<AdditionalReceiversSelectedDto>,
        listIPTVAccounts: MutableList<IptvAccountsSelectedDto>
    ) : this(
        timestamp, "YOUR_SOURCE_NAME_ID", signature, accessKey, accountId, profileId, listRenewables,
        durationId, cardId, listAdditionalReceivers, listIPTVAccounts
    )
}
