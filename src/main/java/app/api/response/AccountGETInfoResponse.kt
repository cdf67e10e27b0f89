package app.api.response

import y8.a_2
import y8.c_2

/**
 * This wraps a single AccountDetails, which does not itself extend BaseResponse.
 */
data class AccountGETInfoResponse(
    @a_2 @c_2("AccountsDetails") val accountsDetails: AccountDetails
) : BaseResponse()
