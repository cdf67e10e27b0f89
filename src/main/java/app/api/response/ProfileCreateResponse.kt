/*
 * Extends BaseResponse with a profile id and a token id, both read as strings.
 */
package app.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProfileCreateResponse(
    @Expose
    @SerializedName("ProfileId")
    var profileId: String,

    @Expose
    @SerializedName("TokenId")
    var tokenId: String,
) : BaseResponse()
