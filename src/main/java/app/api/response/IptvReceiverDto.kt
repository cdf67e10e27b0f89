/*
 * Describes one receiver account with its IPTV flags and active package names, compared and hashed
 * across all ten properties. receiverName and expiryDate are lateinit, so equals, hashCode and
 * toString throw until both are set. The other fields fall back to 0, false or null.
 */
package app.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class IptvReceiverDto {
    @Expose
    @SerializedName("AccountId")
    var accountId: Long = 0

    @Expose
    @SerializedName("ReceiverName")
    lateinit var receiverName: String

    @Expose
    @SerializedName("SmartCardNumber")
    var smartCardNumber: String? = null

    @Expose
    @SerializedName("NumberOfTVs")
    var numberOfTvs: Int = 0

    @Expose
    @SerializedName("ExpiryDate")
    lateinit var expiryDate: String

    @Expose
    @SerializedName("FreeIPTV")
    var freeIptv: Boolean = false

    @Expose
    @SerializedName("NewIPTV")
    var newIptv: Boolean = false

    @Expose
    @SerializedName("_IsIPTV")
    var isIptv: Boolean = false

    @Expose
    @SerializedName("IPTVDisplayMessage")
    var iptvDisplayMessage: String? = null

    /**
     * Either key spelling fills this list. Absence leaves it null, which equals only another null
     * and not an empty list.
     */
    @Expose
    @SerializedName(value = "ActivePackges", alternate = ["ActivePackages"])
    var activePackages: List<String>? = null

    /**
     * Gives only the name and smart card, e.g. "Box / 123", and prints "null" after the slash when
     * no card number is set.
     */
    override fun toString(): String {
        return "$receiverName / $smartCardNumber"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IptvReceiverDto) return false

        if (accountId != other.accountId) return false
        if (receiverName != other.receiverName) return false
        if (smartCardNumber != other.smartCardNumber) return false
        if (numberOfTvs != other.numberOfTvs) return false
        if (expiryDate != other.expiryDate) return false
        if (freeIptv != other.freeIptv) return false
        if (newIptv != other.newIptv) return false
        if (isIptv != other.isIptv) return false
        if (iptvDisplayMessage != other.iptvDisplayMessage) return false
        if (activePackages != other.activePackages) return false

        return true
    }

    /**
     * numberOfTvs is added as its raw Int value, and each Boolean flag adds 1 or 0 before the next
     * multiply by 31.
     */
    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result = 31 * result + receiverName.hashCode()
        result = 31 * result + (smartCardNumber?.hashCode() ?: 0)
        result = 31 * result + numberOfTvs
        result = 31 * result + expiryDate.hashCode()
        result = 31 * result + (if (freeIptv) 1 else 0)
        result = 31 * result + (if (newIptv) 1 else 0)
        result = 31 * result + (if (isIptv) 1 else 0)
        result = 31 * result + (iptvDisplayMessage?.hashCode() ?: 0)
        result = 31 * result + (activePackages?.hashCode() ?: 0)
        return result
    }

}
