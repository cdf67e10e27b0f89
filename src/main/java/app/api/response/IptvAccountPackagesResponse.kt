/*
 * Maps a second Gson reply whose lists hold four nested element types, each field bound to the
 * exact JSON key in its FieldAlias. Private setters and getter-only vals keep outside code to
 * reading. After parsing, the only public ways to change state are markChecked on receivers and
 * options and the public preselected field. IptvPackage.withChecked instead builds an altered
 * copy. IptvPackage has value equality while IptvReceiver, IptvOption and IptvDuration compare by
 * identity, and this carries into the list comparisons of the outer equals and hashCode.
 */
package app.api.response

import com.google.gson.annotations.SerializedName as FieldAlias
import com.google.gson.annotations.Expose as JsonField

class IptvAccountPackagesResponse : BaseResponse() {

    /**
     * isChecked is a plain constructor parameter, not a property. The body declares the mapped
     * isChecked field from it, which puts the IsChecked JSON key on a field whose setter is
     * private.
     */
    class IptvPackage(
        @JsonField
        @FieldAlias("PackageId")
        val packageId: Long,
        @JsonField
        @FieldAlias("PackageName")
        val packageName: String,
        @JsonField
        @FieldAlias("ExpiryDate")
        private val expiryDate: String,
        @JsonField
        @FieldAlias("RenewalDays")
        private val renewalDays: String,
        @JsonField
        @FieldAlias("AccountId")
        private val accountId: String,
        isChecked: Boolean,
        @JsonField
        @FieldAlias("IsEnabled")
        val isEnabled: Boolean,
        @JsonField
        @FieldAlias("IsOTE")
        val isOte: Boolean,
        @JsonField
        @FieldAlias("IsRadio")
        private val isRadio: Boolean
    ) {
        @JsonField
        @FieldAlias("IsChecked")
        var isChecked: Boolean = isChecked
            private set

        companion object {
            /**
             * Returns a new package with every field copied from source and only isChecked
             * replaced, leaving source untouched. Because equals includes isChecked, the copy
             * equals source only when the flag is unchanged, e.g. withChecked(p, !p.isChecked) !=
             * p. JvmStatic lets Java call it as IptvPackage.withChecked.
             */
            @JvmStatic
            fun withChecked(source: IptvPackage, isChecked: Boolean): IptvPackage {
                return IptvPackage(
                    packageId = source.packageId,
                    packageName = source.packageName,
                    expiryDate = source.expiryDate,
                    renewalDays = source.renewalDays,
                    isChecked = isChecked,
                    isEnabled = source.isEnabled,
                    isOte = source.isOte,
                    isRadio = source.isRadio,
                    accountId = source.accountId
                )
            }
        }

        /**
         * Compares all nine fields, private ones included, so packages differing only in accountId
         * or isRadio are unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is IptvPackage) return false
            if (packageId != other.packageId) return false
            if (packageName != other.packageName) return false
            if (expiryDate != other.expiryDate) return false
            if (renewalDays != other.renewalDays) return false
            if (isChecked != other.isChecked) return false
            if (isEnabled != other.isEnabled) return false
            if (isOte != other.isOte) return false
            if (isRadio != other.isRadio) return false
            if (accountId != other.accountId) return false
            return true
        }

        // Booleans hash as 1 or 0.
        override fun hashCode(): Int {
            // Long.hashCode folds the value as value xor (value ushr 32), so a packageId of 7
            // starts the result at 7.
            var result = packageId.hashCode()
            result = 31 * result + packageName.hashCode()
            result = 31 * result + expiryDate.hashCode()
            result = 31 * result + renewalDays.hashCode()
            result = 31 * result + (if (isChecked) 1 else 0)
            result = 31 * result + (if (isEnabled) 1 else 0)
            result = 31 * result + (if (isOte) 1 else 0)
            result = 31 * result + (if (isRadio) 1 else 0)
            result = 31 * result + accountId.hashCode()
            return result
        }

        override fun toString(): String {
            return "Package(packageId=$packageId, packageName=$packageName, expiryDate=$expiryDate, " +
                    "renewalDays=$renewalDays, isChecked=$isChecked, isEnabled=$isEnabled, isOTE=$isOte, " +
                    "isRadio=$isRadio, AccountId=$accountId)"
        }
    }

    /**
     * Receiver entry with identity equality. Its flag can only move from false to true through
     * markChecked, since no member of this class clears it.
     */
    class IptvReceiver(
        @JsonField
        @FieldAlias("ReceiverId")
        val receiverId: Long,
        @JsonField
        @FieldAlias("ReceiverName")
        val receiverName: String,
        @JsonField
        @FieldAlias("Description")
        val description: String,
        @JsonField
        @FieldAlias("Price")
        val price: String,
        isChecked: Boolean
    ) {
        /**
         * The key is "Ischecked" with a lowercase c, unlike "IsChecked" in IptvPackage and
         * IptvDuration. Gson matches keys case-sensitively, so a reply must use this exact
         * spelling for the flag to load.
         */
        @JsonField
        @FieldAlias("Ischecked")
        var isChecked: Boolean = isChecked
            private set

        /**
         * Carries no JsonField or FieldAlias, so a Gson configured to skip fields without Expose
         * neither reads nor writes it. JvmField exposes it to Java as a plain public field,
         * starting false.
         */
        @JvmField
        var preselected = false

        /**
         * Sets the flag to true; repeated calls change nothing.
         */
        fun markChecked() {
            isChecked = true
        }
    }

    /**
     * Option entry. Like IptvReceiver it uses the "Ischecked" key, compares by identity, and can
     * only be checked, never unchecked, from outside.
     */
    class IptvOption(
        @JsonField
        @FieldAlias("OptionId")
        val optionId: Long,
        @JsonField
        @FieldAlias("OptionName")
        val optionName: String,
        @JsonField
        @FieldAlias("AccountId")
        val accountId: String,
        isChecked: Boolean,
        @JsonField
        @FieldAlias("Price")
        val price: String
    ) {
        @JsonField
        @FieldAlias("Ischecked")
        var isChecked: Boolean = isChecked
            private set

        fun markChecked() {
            isChecked = true
        }
    }

    /**
     * Has an implicit no-argument constructor, so absent keys keep the initial values: 0 for
     * durationId, null for the strings and false for both flags.
     */
    class IptvDuration {
        @JsonField
        @FieldAlias("DurationId")
        var durationId: Long = 0
            private set

        @JsonField
        @FieldAlias("Value")
        private var value: String? = null

        @JsonField
        @FieldAlias("Name")
        var name: String? = null
            private set

        @JsonField
        @FieldAlias("SubTitle")
        var subTitle: String? = null
            private set

        @JsonField
        @FieldAlias("IsChecked")
        var isChecked: Boolean = false
            private set

        @JsonField
        @FieldAlias("IsEnabled")
        var isEnabled: Boolean = false
            private set
    }

    /**
     * Unlike Title2 to Title4 it has no public getter. It is read only by equals, hashCode and
     * toString, where it prints as credentialsTitle.
     */
    @JsonField
    @FieldAlias("Title1")
    private var _title1: String? = null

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

    @JsonField
    @FieldAlias("ListRenewables")
    private var _listRenewables: List<IptvPackage>? = null
    val listRenewables: List<IptvPackage>?
        get() = _listRenewables

    @JsonField
    @FieldAlias("ListOfOptions")
    private var _listOfOptions: List<IptvOption>? = null
    val listOfOptions: List<IptvOption>?
        get() = _listOfOptions

    /**
     * The JSON key is spelled "ListOfRecievers". Only this FieldAlias string, not the property
     * name, decides which key Gson reads.
     */
    @JsonField
    @FieldAlias("ListOfRecievers")
    private var _listOfReceivers: List<IptvReceiver>? = null
    val listOfReceivers: List<IptvReceiver>?
        get() = _listOfReceivers

    @JsonField
    @FieldAlias("ListDuration")
    private var _listDuration: List<IptvDuration>? = null
    val listDuration: List<IptvDuration>?
        get() = _listDuration

    /**
     * A non-null Long, so a missing DurationId leaves 0 and hashCode can use it without a null
     * fallback.
     */
    @JsonField
    @FieldAlias("DurationId")
    private var durationId: Long = 0

    @JsonField
    @FieldAlias("ColumnHeaders")
    private var columnHeaders: List<String>? = null

    @JsonField
    @FieldAlias("ListAdditionalReceivers")
    private var listAdditionalReceivers: List<AdditionalReceiverDto>? = null

    @JsonField
    @FieldAlias("NewExpiryTitle")
    private var newExpiryTitle: String? = null

    @JsonField
    @FieldAlias("NewExpiryValue")
    private var newExpiryValue: String? = null

    /**
     * Typed List<Any>, so Gson builds elements from the JSON alone: objects become maps, numbers
     * Double and strings String. equals and hashCode then rely on those structures' own value
     * equality.
     */
    @JsonField
    @FieldAlias("ListOfRenewals")
    private var listOfRenewals: List<Any>? = null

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
    private var totalPriceSubTitle: String? = null

    /**
     * Checks the eighteen fields declared here, stopping at the first mismatch. List.equals walks
     * element by element, so IptvPackage lists match by value, while lists of the other three
     * element types match only on the same instances. Inherited BaseResponse state is not
     * compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IptvAccountPackagesResponse) return false
        if (_title1 != other._title1) return false
        if (_title2 != other._title2) return false
        if (_title3 != other._title3) return false
        if (_title4 != other._title4) return false
        if (_subTitle1 != other._subTitle1) return false
        if (_listRenewables != other._listRenewables) return false
        if (_listOfOptions != other._listOfOptions) return false
        if (_listOfReceivers != other._listOfReceivers) return false
        if (_listDuration != other._listDuration) return false
        if (durationId != other.durationId) return false
        if (columnHeaders != other.columnHeaders) return false
        if (listAdditionalReceivers != other.listAdditionalReceivers) return false
        if (newExpiryTitle != other.newExpiryTitle) return false
        if (newExpiryValue != other.newExpiryValue) return false
        if (listOfRenewals != other.listOfRenewals) return false
        if (totalPriceTitle != other.totalPriceTitle) return false
        if (totalPriceValue != other.totalPriceValue) return false
        if (totalPriceSubTitle != other.totalPriceSubTitle) return false
        return true
    }

    // Any nullable field may be absent from a response and then hashes as 0.
    override fun hashCode(): Int {
        // Every nullable field is null-safe.
        var result = _title1?.hashCode() ?: 0
        result = 31 * result + (_title2?.hashCode() ?: 0)
        result = 31 * result + (_title3?.hashCode() ?: 0)
        result = 31 * result + (_title4?.hashCode() ?: 0)
        result = 31 * result + (_subTitle1?.hashCode() ?: 0)
        result = 31 * result + (_listRenewables?.hashCode() ?: 0)
        result = 31 * result + (_listOfOptions?.hashCode() ?: 0)
        result = 31 * result + (_listOfReceivers?.hashCode() ?: 0)
        result = 31 * result + (_listDuration?.hashCode() ?: 0)
        // The one field in the chain with no null fallback. Long.hashCode gives value xor (value
        // ushr 32), so DurationId 3 adds 3 at this step.
        result = 31 * result + durationId.hashCode()
        result = 31 * result + (columnHeaders?.hashCode() ?: 0)
        result = 31 * result + (listAdditionalReceivers?.hashCode() ?: 0)
        result = 31 * result + (newExpiryTitle?.hashCode() ?: 0)
        result = 31 * result + (newExpiryValue?.hashCode() ?: 0)
        result = 31 * result + (listOfRenewals?.hashCode() ?: 0)
        result = 31 * result + (totalPriceTitle?.hashCode() ?: 0)
        result = 31 * result + (totalPriceValue?.hashCode() ?: 0)
        result = 31 * result + (totalPriceSubTitle?.hashCode() ?: 0)
        return result
    }

    /**
     * Labels differ from both JSON keys and property names: Title1 to Title4 print as
     * credentialsTitle, receiverTitle, durationTitle and optionsTitle, SubTitle1 as packagesTitle,
     * and ListRenewables as packages.
     */
    override fun toString(): String {
        return "IPTVAccountGETPackagesResponse(credentialsTitle=$_title1, receiverTitle=$_title2, " +
                "durationTitle=$_title3, optionsTitle=$_title4, packagesTitle=$_subTitle1, packages=$_listRenewables, " +
                "ListOfOptions=$_listOfOptions, ListOfRecievers=$_listOfReceivers, listDuration=$_listDuration, " +
                "DurationId=$durationId, columnHeaders=$columnHeaders, listAdditionalReceivers=$listAdditionalReceivers, " +
                "newExpiryTitle=$newExpiryTitle, newExpiryValue=$newExpiryValue, listOfRenewals=$listOfRenewals, " +
                "totalPriceTitle=$totalPriceTitle, totalPriceValue=$totalPriceValue, totalPriceSubTitle=$totalPriceSubTitle)"
    }
}
