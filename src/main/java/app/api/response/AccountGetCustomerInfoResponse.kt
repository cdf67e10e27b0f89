/*
 * Gson reply that wraps a single CustomerInfoDTO found under the CustomerInfo key.
 */
package app.api.response

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class AccountGetCustomerInfoResponse(
    @a_2 @c_2("CustomerInfo") val customerInfo: CustomerInfoDTO
) : BaseResponse()
