package app.api.response

import y8.a_2
import y8.c_2

/**
 * It carries only the new account id, with no verification flag as AccountAddResponse has.
 */
data class IPTVAccountAddedResponse(
    @c_2("AccountId") @a_2 val accountId: Long
) : BaseResponse()
