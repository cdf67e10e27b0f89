/*
 * Gson reply with the payment methods list, typed as non-null, under PaymentMethodsList.
 */
package app.api.response

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class GetPaymentMethodsResponse(
    @a_2 @c_2("PaymentMethodsList") val paymentMethodsList: List<PaymentMethodDTO>
) : BaseResponse()
