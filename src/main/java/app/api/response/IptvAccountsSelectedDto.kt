/*
 * Pairs a username with package ids and their checked flags. The data classes supply equals and
 * copy, while toString is overridden.
 */
package app.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class IptvAccountsSelectedDto(
    @Expose
    @SerializedName("Username")
    val username: String,
    @Expose
    @SerializedName("Packages")
    val packages: List<SelectedPackage>,
) {
    override fun toString(): String {
        return "IPTVAccountsSelectedDTO(Username=$username, packages=$packages)"
    }

    data class SelectedPackage(
        @Expose
        @SerializedName("IsChecked")
        val isChecked: Boolean,
        @Expose
        @SerializedName("PackageId")
        val packageId: Long,
    ) {
        override fun toString(): String {
            return "PackageSelected(packageId=$packageId, isChecked=$isChecked)"
        }

        /**
         * Matches the generated equals on both fields. For example, packageId 5 with isChecked
         * true hashes to 31*5+1 = 156.
         */
        override fun hashCode(): Int {
            return 31 * packageId.hashCode() + (if (isChecked) 1 else 0)
        }
    }
}
