/*
 * Carries the basket identifier from a renew reply. Equality and hash depend on basketId alone, so
 * two replies with the same basket compare equal.
 */
package app.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AccountRenewResponse : BaseResponse() {
    @Expose
    @SerializedName("BasketId")
    lateinit var basketId: String

    override fun toString(): String {
        return "AccountRenewResponse(basketId=$basketId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountRenewResponse) return false

        if (basketId != other.basketId) return false

        return true
    }

    /**
     * Reading the unset lateinit basketId throws here, as it does in equals and toString.
     */
    override fun hashCode(): Int {
        return basketId.hashCode()
    }
}
