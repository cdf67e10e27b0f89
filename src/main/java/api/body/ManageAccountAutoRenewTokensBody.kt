/*
 * Holds the Gson request body for managing an account's auto-renewal along with payment details:
 * currency, optional card, payment method and optional duration. The selected renewables,
 * additional receivers and IPTV accounts are written as JSON arrays, and an empty list gives [].
 * Callers use the secondary constructor, which keeps the primary order and inserts the fixed
 * SourceNameId after Timestamp.
 */
package api.body

import app.api.response.AdditionalReceiversSelectedDto
import app.api.response.IptvAccountsSelectedDto
import app.api.response.RenewablesSelectedDto
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * CardId and DurationId are nullable and are dropped from the JSON when null under Gson's
 * defaults. PaymentMethodId and AccountId are non-null Longs, so they are always sent as numbers.
 */
data class ManageAccountAutoRenewTokensBody private constructor(
    @Expose @SerializedName("Timestamp") val timestamp: String,
    @Expose @SerializedName("SourceNameId") val sourceNameId: String,
    @Expose @SerializedName("Signature") val signature: String,
    @Expose @SerializedName("AccessKey") val accessKey: String,
    @Expose @SerializedName("Currency") val currency: String,
    @Expose @SerializedName("CardId") val cardId: Long?,
    @Expose @SerializedName("PaymentMethodId") val paymentMethodId: Long,
    @Expose @SerializedName("AccountId") val accountId: Long,
    @Expose @SerializedName("ProfileId") val profileId: String,
    @Expose @SerializedName("ListRenewables") val listRenewables: List<RenewablesSelectedDto>,
    @Expose @SerializedName("DurationId") val durationId: Long?,
    @Expose @SerializedName("ListAdditionalReceivers") val listAdditionalReceivers: List<AdditionalReceiversSelectedDto>,
    @Expose @SerializedName("ListIPTVAccounts") val listIPTVAccounts: List<IptvAccountsSelectedDto>
) {
    // The source name id is fixed for this client
    constructor(
        timestamp: String,
        signature: String,
        accessKey: String,
        currency: String,
        cardId: Long?,
        paymentMethodId: Long,
        accountId: Long,
        profileId: String,
        listRenewables: List<RenewablesSelectedDto>,
        durationId: Long?,
        listAdditionalReceivers: List<AdditionalReceiversSelectedDto>,
        listIPTVAccounts: List<IptvAccountsSelectedDto>
    ) : this(
        timestamp, "YOUR_SOURCE_NAME_ID", signature, accessKey, currency, cardId, paymentMethodId, accountId,
        profileId, listRenewables, durationId, listAdditionalReceivers, listIPTVAccounts
    )
}
