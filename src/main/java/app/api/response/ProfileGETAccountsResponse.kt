/*
 * Extends BaseResponse with an Accounts list of SubscriptionInfo whose entries may be null; the
 * list itself is null when the key is missing.
 */
package app.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProfileGETAccountsResponse(
    @Expose
    @SerializedName("Accounts")
    var accounts: List<SubscriptionInfo?>? = null
) : BaseResponse()
