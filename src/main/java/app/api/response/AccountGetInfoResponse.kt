/*
 * Gson reply wrapping one AccountDetails object found under the AccountsDetails key.
 */
package app.api.response

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class AccountGetInfoResponse(
    @a_2 @c_2("AccountsDetails") val accountsDetails: AccountDetails
) : BaseResponse()
