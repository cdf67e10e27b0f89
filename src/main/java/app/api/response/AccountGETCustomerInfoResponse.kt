package app.api.response

import y8.a_2
import y8.c_2

/**
 * customerInfo is declared non-null, so callers read it without a null check.
 */
data class AccountGETCustomerInfoResponse(
    @a_2 @c_2("CustomerInfo") val customerInfo: CustomerInfoDTO
) : BaseResponse()
