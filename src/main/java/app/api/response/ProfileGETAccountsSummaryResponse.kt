package app.api.response

import y8.a_2
import y8.c_2

/**
 * The summary list may be null; each entry is an IptvReceiverDto.
 */
data class ProfileGETAccountsSummaryResponse(
    @c_2("AccountsSummaryList") @a_2 val accountsSummaryList: List<IptvReceiverDto>?
) : BaseResponse()
