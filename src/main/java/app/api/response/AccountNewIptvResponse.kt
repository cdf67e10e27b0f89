/*
 * Holds the basket and order identifiers plus an optional title from a JSON reply, with value
 * equality over all three fields. equals, hashCode and toString read both lateinit fields, so each
 * throws UninitializedPropertyAccessException until BasketId and OrderId have been set.
 */
package app.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AccountNewIptvResponse : BaseResponse() {
    @Expose
    @SerializedName("BasketId")
    lateinit var basketId: String

    @Expose
    @SerializedName("OrderId")
    lateinit var orderId: String

    @Expose
    @SerializedName("Title")
    var title: String? = null

    /**
     * Folds the fields in declaration order with multiplier 31, and a null title adds 0.
     */
    override fun hashCode(): Int {
        var result = basketId.hashCode()
        result = 31 * result + orderId.hashCode()
        return 31 * result + (title?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "AccountNewIptvResponse(basketId=$basketId, OrderId=$orderId, Title=$title)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountNewIptvResponse) return false

        if (basketId != other.basketId) return false
        if (orderId != other.orderId) return false
        if (title != other.title) return false

        return true
    }
}
