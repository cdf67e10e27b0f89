/*
 * Builds a PaymentMethodAdapter from the loaded methods, with PaymentConfirmHandler as its action.
 * It stores the adapter on the fragment and attaches it to the payment methods list.
 */
package app.renew.basket

import androidx.recyclerview.widget.RecyclerView
import app.api.response.PaymentMethodDTO
import com.ixvadex.cablevision.R

class PaymentMethodsBinder(private val fragment: SelectPaymentMethodFragment) : (List<PaymentMethodDTO>) -> Unit {
    override fun invoke(methods: List<PaymentMethodDTO>) {
        fragment.paymentMethodsAdapter = PaymentMethodAdapter(
            methods,
            PaymentConfirmHandler(fragment)
        )
        val recyclerView = fragment.requireView().findViewById<RecyclerView>(R.id.paymentMethodsRV)
        // Reads the field just set, so the list and the fragment field point to the same adapter.
        recyclerView.adapter = fragment.paymentMethodsAdapter
    }
}
