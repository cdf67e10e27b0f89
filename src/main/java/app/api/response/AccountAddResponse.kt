/*
 * Gson reply to adding an account: the new account id plus an optional flag saying whether
 * verification is needed.
 */
package app.api.response

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class AccountAddResponse(
    @c_2("AccountId") @a_2 val accountId: Long, @c_2("IsVerificationNeeded") @a_2 val isVerificationNeeded: Boolean?
) : BaseResponse()
