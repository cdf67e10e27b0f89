/*
 * Gson reply returning only the id of the added IPTV account.
 */
package app.api.response

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class IptvAccountAddedResponse(
    @c_2("AccountId") @a_2 val accountId: Long
) : BaseResponse()
