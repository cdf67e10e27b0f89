package app.api.response

import y8.a_2
import y8.c_2

/**
 * paymentMethodsList is non-null, unlike the order and city lists.
 */
data class GETPaymentMethodsResponse(
    @a_2 @c_2("PaymentMethodsList") val paymentMethodsList: List<PaymentMethodDTO>
) : BaseResponse()
