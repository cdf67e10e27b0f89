/*
 * Holds a numeric code and message from a scheduling reply. It does not extend BaseResponse, and
 * it reads lowercase keys.
 */
package app.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ScheduleDateResponse {

    @Expose
    @SerializedName("code")
    var code: Int? = null
    @Expose
    @SerializedName("message")
    var message: String? = null

    override fun toString(): String {
        return "ScheduleDateRequestResponse(code=$code, message=$message)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScheduleDateResponse) return false

        if (code != other.code) return false
        if (message != other.message) return false

        return true
    }

    /**
     * A null code or message adds 0, so two all-null replies are equal and both hash to 0.
     */
    override fun hashCode(): Int {
        var result = code?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

}
