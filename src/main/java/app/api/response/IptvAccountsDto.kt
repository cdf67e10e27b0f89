/*
 * Represents one account username with its packages as parsed from JSON, plus the nested Package
 * that describes each entry. Outer equality compares the username and the package list. List
 * equality calls Package.equals element by element in order, so the same packages in a different
 * order are unequal. Both outer fields are lateinit, so equals, hashCode and toString throw until
 * both are assigned.
 */
package app.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class IptvAccountsDto {

    @Expose
    @SerializedName("Username")
    lateinit var username: String

    @Expose
    @SerializedName("Packages")
    lateinit var packages: List<Package>

    override fun toString(): String {
        return "IPTVAccountsDTO(Username=$username, packages=$packages)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IptvAccountsDto) return false

        if (username != other.username) return false
        if (packages != other.packages) return false

        return true
    }

    override fun hashCode(): Int {
        var result = username.hashCode()
        return 31 * result + packages.hashCode()
    }

    /**
     * Every property has a default, which gives a no-argument constructor. When built through it,
     * keys missing from the JSON leave isChecked and isRadio false and packageId at 0.
     */
    class Package {
        @Expose
        @SerializedName("AccountId")
        var accountId: String? = null

        @Expose
        @SerializedName("ExpiryDate")
        var expiryDate: String? = null

        @Expose
        @SerializedName("IsChecked")
        var isChecked: Boolean = false

        @Expose
        @SerializedName("IsRadio")
        var isRadio: Boolean = false

        @Expose
        @SerializedName("Notes")
        var notes: String? = null

        @Expose
        @SerializedName("IsEnabled")
        var isEnabled: Boolean? = null

        @Expose
        @SerializedName("PackageId")
        var packageId: Long = 0

        @Expose
        @SerializedName("PackageName")
        var packageName: String? = null

        @Expose
        @SerializedName("RenewalDays")
        var renewalDays: String? = null

        override fun toString(): String {
            return "Package(accountId=$accountId, expiryDate=$expiryDate, isChecked=$isChecked, isRadio=$isRadio, notes=$notes, isEnabled=$isEnabled, packageId=$packageId, packageName=$packageName, renewalDays=$renewalDays)"
        }

        /**
         * All nine properties are mutable. Changing one while the package sits in a hashed
         * collection breaks lookup, since both equals and hashCode read every field.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Package) return false

            if (accountId != other.accountId) return false
            if (expiryDate != other.expiryDate) return false
            if (isChecked != other.isChecked) return false
            if (isRadio != other.isRadio) return false
            if (notes != other.notes) return false
            if (isEnabled != other.isEnabled) return false
            if (packageId != other.packageId) return false
            if (packageName != other.packageName) return false
            if (renewalDays != other.renewalDays) return false

            return true
        }

        /**
         * isChecked and isRadio add 1 or 0. The nullable isEnabled adds Boolean.hashCode, which is
         * 1231 for true and 1237 for false, or 0 for null. Position weighting by 31 keeps a
         * package with only isChecked true apart from one with only isRadio true.
         */
        override fun hashCode(): Int {
            var result = (accountId?.hashCode() ?: 0)
            result = 31 * result + (expiryDate?.hashCode() ?: 0)
            result = 31 * result + (if (isChecked) 1 else 0)
            result = 31 * result + (if (isRadio) 1 else 0)
            result = 31 * result + (notes?.hashCode() ?: 0)
            result = 31 * result + (isEnabled?.hashCode() ?: 0)
            result = 31 * result + packageId.hashCode()
            result = 31 * result + (packageName?.hashCode() ?: 0)
            result = 31 * result + (renewalDays?.hashCode() ?: 0)
            return result
        }
    }
}
