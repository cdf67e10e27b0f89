/*
 * Maps one JSON reply onto Kotlin fields through Gson. Each field names its exact JSON key in
 * FieldAlias, and Gson writes values straight into the fields, so private setters and private
 * backing fields only stop other code from changing them. The nested AccountRenewable,
 * AccountDuration and AccountRenewal types are the element types of three of the typed lists. The
 * outer equals, hashCode and toString all cover the same seventeen fields declared here. State
 * held by BaseResponse takes no part in them.
 */
package app.api.response

import com.google.gson.annotations.SerializedName as FieldAlias
import com.google.gson.annotations.Expose as JsonField

class AccountPackagesResponse : BaseResponse() {

    /**
     * Element of ListRenewables with no equals or hashCode override, so instances compare by
     * identity. Two separately parsed lists of these are therefore unequal in the outer equals
     * unless both are null or empty. The same holds for their hash codes.
     */
    class AccountRenewable {
        /**
         * A Long cannot be null, so when PackageId is missing from the JSON the initial 0 stays.
         */
        @JsonField
        @FieldAlias("PackageId")
        var packageId: Long = 0
            private set
        @JsonField
        @FieldAlias("PackageName")
        var packageName: String? = null
            private set
        @JsonField
        @FieldAlias("PackageDescription")
        private var packageDescription: String? = null
        @JsonField
        @FieldAlias("ExpiryDate")
        var expiryDate: String? = null
            private set
        @JsonField
        @FieldAlias("RenewalDays")
        var renewalDays: String? = null
            private set

        /**
         * The only property in this class with a public setter, so callers can change it after
         * parsing. Without an equals override, the change affects no comparison.
         */
        @JsonField
        @FieldAlias("IsChecked")
        var isChecked: Boolean = false

        @JsonField
        @FieldAlias("IsEnabled")
        var isEnabled: Boolean = false
            private set

        @JsonField
        @FieldAlias("Notes")
        var notes: String? = null
            private set

        @JsonField
        @FieldAlias("IsOTE")
        private var isOte: Boolean = false

        @JsonField
        @FieldAlias("IsRadio")
        var isRadio: Boolean = false
            private set

        @JsonField
        @FieldAlias("RenewablesSelected")
        private var renewablesSelected: RenewablesSelectedDto? = null
    }

    /**
     * Element of ListDuration. It lacks equals and hashCode overrides, so the outer list
     * comparison matches these elements only when they are the same instances.
     */
    class AccountDuration(
        @JsonField
        @FieldAlias("DurationId")
        val durationId: Long,
        @JsonField
        @FieldAlias("Value")
        private val value: String?,
        @JsonField
        @FieldAlias("Name")
        val name: String?,
        @JsonField
        @FieldAlias("IsChecked")
        val isChecked: Boolean
    ) {
        /**
         * Starts as "DAYS" when the constructor runs. Gson overwrites it whenever the JSON carries
         * a SubTitle key, an explicit null included.
         */
        @JsonField
        @FieldAlias("SubTitle")
        val subTitle: String? = "DAYS"

        /**
         * Although it is a val with a false initializer, Gson sets the field by reflection. When
         * IsEnabled is present, the parsed value is what this property returns.
         */
        @JsonField
        @FieldAlias("IsEnabled")
        val isEnabled: Boolean = false
    }

    /**
     * The private backing fields carry the JSON mapping, and the matching public vals only read
     * them. Outside code can therefore see these titles and lists but not replace them.
     */
    @JsonField
    @FieldAlias("Title1")
    private var _title1: String? = null
    val title1: String?
        get() = _title1

    @JsonField
    @FieldAlias("Title2")
    private var _title2: String? = null
    val title2: String?
        get() = _title2

    @JsonField
    @FieldAlias("Title3")
    private var _title3: String? = null
    val title3: String?
        get() = _title3

    @JsonField
    @FieldAlias("Title4")
    private var _title4: String? = null
    val title4: String?
        get() = _title4

    @JsonField
    @FieldAlias("SubTitle1")
    private var _subTitle1: String? = null
    val subTitle1: String?
        get() = _subTitle1

    /**
     * Gson reads the generic type from the field's declaration to build AccountRenewable objects
     * for each JSON array element.
     */
    @JsonField
    @FieldAlias("ListRenewables")
    private var _listRenewables: List<AccountRenewable>? = null
    val listRenewables: List<AccountRenewable>?
        get() = _listRenewables

    @JsonField
    @FieldAlias("ListDuration")
    private var _listDuration: List<AccountDuration>? = null
    val listDuration: List<AccountDuration>?
        get() = _listDuration

    /**
     * No accessor exists, so within the shown code this list is read only by equals, hashCode and
     * toString.
     */
    @JsonField
    @FieldAlias("ColumnHeaders")
    private var columnHeaders: List<String>? = null

    @JsonField
    @FieldAlias("ListAdditionalReceivers")
    var listAdditionalReceivers: List<AdditionalReceiverDto>? = null
        private set

    @JsonField
    @FieldAlias("NewExpiryTitle")
    var newExpiryTitle: String? = null
        private set

    @JsonField
    @FieldAlias("NewExpiryValue")
    var newExpiryValue: String? = null
        private set

    /**
     * AccountRenewal has value equality, so two replies holding the same Name/Value pairs in the
     * same order compare equal on this field.
     */
    @JsonField
    @FieldAlias("ListOfRenewals")
    var listOfRenewals: List<AccountRenewal>? = null
        private set

    @JsonField
    @FieldAlias("TotalPriceTitle")
    var totalPriceTitle: String? = null
        private set

    @JsonField
    @FieldAlias("TotalPriceValue")
    var totalPriceValue: String? = null
        private set

    @JsonField
    @FieldAlias("TotalPriceSubTitle")
    var totalPriceSubTitle: String? = null
        private set

    @JsonField
    @FieldAlias("IPTVTitle")
    var iptvTitle: String? = null
        private set

    @JsonField
    @FieldAlias("ListIPTVAccounts")
    var listIptvAccounts: List<IptvAccountsDto>? = null
        private set

    /**
     * Name/Value pair compared by value. Both fields must match, and two nulls count as equal.
     */
    class AccountRenewal {
        @JsonField
        @FieldAlias("Name")
        var name: String? = null
            private set
        @JsonField
        @FieldAlias("Value")
        var value: String? = null
            private set

        override fun toString(): String {
            return "Renewal(name=$name, value=$value)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AccountRenewal) return false
            if (name != other.name) return false
            if (value != other.value) return false
            return true
        }

        // Both fields are expected to be present.
        override fun hashCode(): Int {
            // A null name or value contributes 0, consistent with equals treating two nulls as
            // equal. The response's hashCode reaches this through listOfRenewals.
            var result = name?.hashCode() ?: 0
            // Worked example: name "A" hashes to 65, so with a null value the result is 31 * 65 +
            // 0 = 2015.
            result = 31 * result + (value?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * Returns false at the first differing field. List fields use List.equals, which compares
     * element by element with each element's own equals and needs the same order. Two replies that
     * differ only in inherited BaseResponse state are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountPackagesResponse) return false
        if (_title1 != other._title1) return false
        if (_title2 != other._title2) return false
        if (_title3 != other._title3) return false
        if (_title4 != other._title4) return false
        if (_subTitle1 != other._subTitle1) return false
        if (_listRenewables != other._listRenewables) return false
        if (_listDuration != other._listDuration) return false
        if (columnHeaders != other.columnHeaders) return false
        if (listAdditionalReceivers != other.listAdditionalReceivers) return false
        if (newExpiryTitle != other.newExpiryTitle) return false
        if (newExpiryValue != other.newExpiryValue) return false
        if (listOfRenewals != other.listOfRenewals) return false
        if (totalPriceTitle != other.totalPriceTitle) return false
        if (totalPriceValue != other.totalPriceValue) return false
        if (totalPriceSubTitle != other.totalPriceSubTitle) return false
        if (iptvTitle != other.iptvTitle) return false
        if (listIptvAccounts != other.listIptvAccounts) return false
        return true
    }

    // Fields without a null fallback are expected to be present in every response.
    override fun hashCode(): Int {
        // Each step is result = 31 * result + h. A null field contributes 0, so any response
        // can serve as a hash key. The fields here are the same ones equals
        // compares, which keeps the two consistent.
        var result = _title1?.hashCode() ?: 0
        // Worked example: with only title2 = "A" and everything else null, title1 gives 0 and
        // title2 gives 65. That 65 is then multiplied by 31 for each of the fifteen later fields,
        // and Int overflow wraps silently along the way.
        result = 31 * result + (_title2?.hashCode() ?: 0)
        result = 31 * result + (_title3?.hashCode() ?: 0)
        result = 31 * result + (_title4?.hashCode() ?: 0)
        result = 31 * result + (_subTitle1?.hashCode() ?: 0)
        result = 31 * result + (_listRenewables?.hashCode() ?: 0)
        result = 31 * result + (_listDuration?.hashCode() ?: 0)
        result = 31 * result + (columnHeaders?.hashCode() ?: 0)
        result = 31 * result + (listAdditionalReceivers?.hashCode() ?: 0)
        result = 31 * result + (newExpiryTitle?.hashCode() ?: 0)
        result = 31 * result + (newExpiryValue?.hashCode() ?: 0)
        result = 31 * result + (listOfRenewals?.hashCode() ?: 0)
        result = 31 * result + (totalPriceTitle?.hashCode() ?: 0)
        result = 31 * result + (totalPriceValue?.hashCode() ?: 0)
        result = 31 * result + (totalPriceSubTitle?.hashCode() ?: 0)
        result = 31 * result + (iptvTitle?.hashCode() ?: 0)
        result = 31 * result + (listIptvAccounts?.hashCode() ?: 0)
        return result
    }

    /**
     * The label reads AccountGETPackagesResponse and the last two fields print as IPTVTitle and
     * ListIPTVAccounts, so text searches in logs must use these strings.
     */
    override fun toString(): String {
        return "AccountGETPackagesResponse(title1=$_title1, title2=$_title2, title3=$_title3, title4=$_title4, " +
                "subTitle1=$_subTitle1, listRenewables=$_listRenewables, listDuration=$_listDuration, " +
                "columnHeaders=$columnHeaders, listAdditionalReceivers=$listAdditionalReceivers, " +
                "newExpiryTitle=$newExpiryTitle, newExpiryValue=$newExpiryValue, listOfRenewals=$listOfRenewals, " +
                "totalPriceTitle=$totalPriceTitle, totalPriceValue=$totalPriceValue, totalPriceSubTitle=$totalPriceSubTitle, " +
                "IPTVTitle=$iptvTitle, ListIPTVAccounts=$listIptvAccounts)"
    }
}
