/*
 * Gson model of the renewals screen, read from the same JSON object as the BaseResponse status
 * fields: titles, renewable packages, duration options, additional receivers, a renewal table with
 * column headers, totals, saved cards and IPTV accounts. This class and its RenewablePackage and
 * DurationOption members have no-arg constructors with an initializer on every property, so Gson
 * runs them and a missing key keeps its null, zero or false default. Properties are val yet Gson
 * fills them by reflection, so they are read after parsing; RenewablePackage.isChecked is the one
 * var.
 */
package app.api.response

import app.dto.CardDTO
import com.google.gson.annotations.SerializedName as FieldAlias
import com.google.gson.annotations.Expose as JsonField

class RenewalsPage : BaseResponse() {

    @JsonField
    @FieldAlias("Title1")
    val title1: String? = null

    @JsonField
    @FieldAlias("Title2")
    val title2: String? = null

    @JsonField
    @FieldAlias("Title3")
    val title3: String? = null

    @JsonField
    @FieldAlias("Title4")
    val title4: String? = null

    @JsonField
    @FieldAlias("SubTitle1")
    val subTitle1: String? = null

    @JsonField
    @FieldAlias("ListRenewables")
    val renewables: List<RenewablePackage>? = null

    @JsonField
    @FieldAlias("ListDuration")
    val durations: List<DurationOption>? = null

    @JsonField
    @FieldAlias("ColumnHeaders")
    val columnHeaders: List<String>? = null

    @JsonField
    @FieldAlias("ListAdditionalReceivers")
    val additionalReceivers: List<AdditionalReceiverDto>? = null

    @JsonField
    @FieldAlias("NewExpiryTitle")
    val newExpiryTitle: String? = null

    @JsonField
    @FieldAlias("NewExpiryValue")
    val newExpiryValue: String? = null

    @JsonField
    @FieldAlias("ListOfRenewals")
    val renewals: List<Renewal>? = null

    @JsonField
    @FieldAlias("TotalPriceTitle")
    val totalPriceTitle: String? = null

    @JsonField
    @FieldAlias("TotalPriceValue")
    val totalPriceValue: String? = null

    @JsonField
    @FieldAlias("TotalPriceSubTitle")
    val totalPriceSubTitle: String? = null

    /**
     * CardDTO comes from the app.dto package rather than from these response models.
     */
    @JsonField
    @FieldAlias("ListCreditCards")
    val creditCards: List<CardDTO>? = null

    @JsonField
    @FieldAlias("IPTVTitle")
    val iptvTitle: String? = null

    @JsonField
    @FieldAlias("ListIPTVAccounts")
    val iptvAccounts: List<IptvAccountsDto>? = null

    /**
     * One renewable package row with its display text and the IsOTE, IsRadio and IsEnabled flags;
     * a missing PackageId parses as 0.
     */
    class RenewablePackage {

        @JsonField
        @FieldAlias("PackageId")
        val packageId: Long = 0

        @JsonField
        @FieldAlias("PackageName")
        val packageName: String? = null

        @JsonField
        @FieldAlias("PackageDescription")
        val packageDescription: String? = null

        @JsonField
        @FieldAlias("ExpiryDate")
        val expiryDate: String? = null

        @JsonField
        @FieldAlias("Notes")
        val notes: String? = null

        @JsonField
        @FieldAlias("RenewalDays")
        val renewalDays: String? = null

        /**
         * Mutable so code can flip the selection on the parsed object and read it back later,
         * without building a new instance.
         */
        @JsonField
        @FieldAlias("IsChecked")
        var isChecked: Boolean = false

        @JsonField
        @FieldAlias("IsOTE")
        val ote: Boolean = false

        @JsonField
        @FieldAlias("IsRadio")
        val radio: Boolean = false

        @JsonField
        @FieldAlias("IsEnabled")
        val enabled: Boolean = false

        @JsonField
        @FieldAlias("RenewablesSelected")
        val renewablesSelected: RenewablesSelectedDto? = null
    }

    /**
     * One selectable duration; value and name stay as the strings sent, with no numeric parsing
     * here.
     */
    class DurationOption {

        @JsonField
        @FieldAlias("DurationId")
        val durationId: Long = 0

        @JsonField
        @FieldAlias("Value")
        val value: String? = null

        @JsonField
        @FieldAlias("Name")
        val name: String? = null

        @JsonField
        @FieldAlias("SubTitle")
        val subTitle: String? = null

        /**
         * This is read-only, unlike RenewablePackage.isChecked, so a chosen duration cannot be
         * toggled on this object.
         */
        @JsonField
        @FieldAlias("IsChecked")
        val checked: Boolean = false

        @JsonField
        @FieldAlias("IsEnabled")
        val enabled: Boolean = false
    }

    /**
     * Unlike the other nested classes, Renewal is a data class with no defaults and no no-arg
     * constructor, so Gson skips its constructor and a missing Name or Value arrives as null
     * despite the non-null String type.
     */
    data class Renewal(
        @JsonField
        @FieldAlias("Name")
        val name: String,

        @JsonField
        @FieldAlias("Value")
        val value: String,
    )
}
