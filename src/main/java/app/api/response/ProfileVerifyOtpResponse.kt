/*
 * Holds the TokenId and ProfileId strings of a Gson-parsed reply behind read-only getters. Value
 * equality covers just those two, not BaseResponse state.
 */
package app.api.response

import com.google.gson.annotations.SerializedName as FieldAlias
import com.google.gson.annotations.Expose as JsonField

class ProfileVerifyOtpResponse : BaseResponse() {

    @JsonField
    @FieldAlias("TokenId")
    private var _tokenId: String? = null
    val tokenId: String?
        get() = _tokenId

    @JsonField
    @FieldAlias("ProfileId")
    private var _profileId: String? = null
    val profileId: String?
        get() = _profileId

    override fun toString(): String {
        return "ProfileVerifyOTPResponse(tokenId=$tokenId, profileId=$profileId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileVerifyOtpResponse) return false

        if (tokenId != other.tokenId) return false
        if (profileId != other.profileId) return false

        return true
    }

    override fun hashCode(): Int {
        // Worked example: both null gives 0, and only profileId "A" gives 31 * 0 + 65 = 65.
        var result = tokenId?.hashCode() ?: 0
        result = 31 * result + (profileId?.hashCode() ?: 0)
        return result
    }
}
