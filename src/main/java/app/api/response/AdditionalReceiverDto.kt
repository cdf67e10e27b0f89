/*
 * Models receivers that can be added, each with a list of packages, and a second, smaller receiver
 * shape. AdditionalReceiverDto compares and hashes by its four constructor properties. Its list
 * comparison calls AdditionalReceiverPackage.equals on each element, which covers the three
 * constructor values and the four body properties. AdditionalReceiverDto2 uses generated
 * data-class members instead. Its aliased imports are the same Gson annotations under other names.
 */
package app.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.SerializedName as FieldAlias
import com.google.gson.annotations.Expose as JsonField

/**
 * packages is a var. Replacing it after the object is placed in a hash set, or used as a map key,
 * changes hashCode and strands the entry.
 */
class AdditionalReceiverDto(
    @Expose
    @SerializedName("AdditionalReceiversId")
    val receiverId: Long,
    @Expose
    @SerializedName("IsMultiSelect")
    val isMultiSelect: Boolean?,
    @Expose
    @SerializedName("Packages")
    var packages: List<AdditionalReceiverPackage>,
    @Expose
    @SerializedName("Description")
    val description: String?,
) {

    /**
     * A null isMultiSelect or description each adds 0. The packages term is the list's own hash,
     * built in order from each package's hashCode.
     */
    override fun hashCode(): Int {
        var result = receiverId.hashCode()
        result = 31 * result + (isMultiSelect?.hashCode() ?: 0)
        result = 31 * result + packages.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AdditionalReceiverAltDTO(receiverId=$receiverId, isMultiSelect=$isMultiSelect, packages=$packages, name=$description)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdditionalReceiverDto) return false

        if (receiverId != other.receiverId) return false
        if (isMultiSelect != other.isMultiSelect) return false
        if (packages != other.packages) return false
        if (description != other.description) return false

        return true
    }

    /**
     * As a data class, its generated copy and componentN functions cover only isChecked, isEnabled
     * and packageId. copy builds through the constructor, so the body properties below come back
     * null in the copy.
     */
    data class AdditionalReceiverPackage(
        @Expose
        @SerializedName("IsChecked")
        val isChecked: Boolean?,
        @Expose
        @SerializedName("IsEnabled")
        val isEnabled: Boolean?,
        @Expose
        @SerializedName("PackageId")
        val packageId: Long,
    ) {
        @Expose
        @SerializedName("AccountId")
        val accountId: String? = null

        @Expose
        @SerializedName("ExpiryDate")
        val expiryDate: String? = null

        @Expose
        @SerializedName("PackageName")
        val packageName: String? = null

        @Expose
        @SerializedName("RenewalDays")
        val renewalDays: String? = null

        override fun toString(): String {
            return "Package(accountId=$accountId, expiryDate=$expiryDate, isChecked=$isChecked, isEnabled=$isEnabled, packageId=$packageId, packageName=$packageName, renewalDays=$renewalDays)"
        }

        /**
         * Overridden so that equality also covers the four body properties, which the data-class
         * version would ignore. Two packages with the same id but different expiry dates are
         * unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdditionalReceiverPackage) return false

            if (accountId != other.accountId) return false
            if (expiryDate != other.expiryDate) return false
            if (isChecked != other.isChecked) return false
            if (isEnabled != other.isEnabled) return false
            if (packageId != other.packageId) return false
            if (packageName != other.packageName) return false
            if (renewalDays != other.renewalDays) return false

            return true
        }

        override fun hashCode(): Int {
            var result = accountId?.hashCode() ?: 0
            result = 31 * result + (expiryDate?.hashCode() ?: 0)
            result = 31 * result + (isChecked?.hashCode() ?: 0)
            result = 31 * result + (isEnabled?.hashCode() ?: 0)
            result = 31 * result + packageId.hashCode()
            result = 31 * result + (packageName?.hashCode() ?: 0)
            result = 31 * result + (renewalDays?.hashCode() ?: 0)
            return result
        }
    }
}

/**
 * The generated equals, hashCode and toString use all three properties. A null additionalData
 * equals only another null, not an empty list.
 */
data class AdditionalReceiverDto2(

    @JsonField
    @FieldAlias("ReceiverId")
    val receiverId: Long,

    @JsonField
    @FieldAlias("Title")
    val title: String?,

    @JsonField
    @FieldAlias("AdditionalData")
    val additionalData: List<String>?
)
