/*
 * Gson model of a renewal calculator, read from the same JSON object as the BaseResponse status
 * fields. Numbered titles sit beside lists of TV counts, packages and durations, followed by the
 * new expiry, additional receivers, a renewal table with its column headers, the total price and
 * IPTV accounts. The package, duration and renewal item types are nested in
 * AccountPackagesResponse.
 */
package app.api.response

import com.google.gson.annotations.SerializedName as FieldAlias
import com.google.gson.annotations.Expose as JsonField

/**
 * With no no-arg constructor, Gson creates this without running any constructor: non-null types
 * are not checked, so a missing string or list arrives as null, and BaseResponse's field
 * initializers never run.
 */
data class CalculatorResponse(

    @JsonField
    @FieldAlias("Title1")
    val title1: String,

    @JsonField
    @FieldAlias("NumberOfTvs")
    val numberOfTvs: Int,

    @JsonField
    @FieldAlias("ListNumberOfTvs")
    val listNumberOfTvs: List<Int>,

    @JsonField
    @FieldAlias("Title2")
    val title2: String,

    @JsonField
    @FieldAlias("ListPackages")
    val listPackages: List<AccountPackagesResponse.AccountRenewable>,

    @JsonField
    @FieldAlias("Title3")
    val title3: String,

    @JsonField
    @FieldAlias("ListDuration")
    val listDuration: List<AccountPackagesResponse.AccountDuration>,

    @JsonField
    @FieldAlias("Title4")
    val title4: String,

    @JsonField
    @FieldAlias("NewExpiryValue")
    val newExpiryValue: String,

    @JsonField
    @FieldAlias("NewExpiryTitle")
    val newExpiryTitle: String,

    @JsonField
    @FieldAlias("ListAdditionalReceivers")
    val listAdditionalReceivers: List<AdditionalReceiverDto>,

    @JsonField
    @FieldAlias("ColumnHeaders")
    val columnHeaders: List<String>,

    @JsonField
    @FieldAlias("ListOfRenewals")
    val listOfRenewals: List<AccountPackagesResponse.AccountRenewal>,

    @JsonField
    @FieldAlias("TotalPriceTitle")
    val totalPriceTitle: String,

    @JsonField
    @FieldAlias("TotalPriceValue")
    val totalPriceValue: String,

    @JsonField
    @FieldAlias("TotalPriceSubTitle")
    val totalPriceSubTitle: String,

    @JsonField
    @FieldAlias("IPTVTitle")
    val IPTVTitle: String?,

    @JsonField
    @FieldAlias("ListIPTVAccounts")
    val ListIPTVAccounts: List<IptvAccountsDto>

) : BaseResponse()
