/*
 * Fills the payment methods list when methods arrive. The list goes into a PaymentMethodAdapter
 * whose clicks go to a confirmation action for the fragment, and that adapter is stored on the
 * fragment and attached to the RecyclerView.
 */
package app.iptv.purchase

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.renew.basket.PaymentMethodAdapter
import app.iptv.purchase.PaymentConfirmationAction as PaymentMethodClickHandler
import com.ixvadex.cablevision.R

@Suppress("UNCHECKED_CAST")
class PaymentMethodsHandler(
    val owner: IptvCheckoutFragment
) : (List<*>) -> Unit {

    override fun invoke(list: List<*>) {
        val adapterVal = PaymentMethodAdapter(
            list as List<app.api.response.PaymentMethodDTO>,
            PaymentMethodClickHandler(owner)
        )
        owner.sessionRepository = adapterVal

        val resolvedId = R.id.paymentMethodsRV
        // The view is searched for once and then kept in viewCache; if neither the cache nor the
        // view hierarchy has it, the cast below fails.
        val viewVal = owner.viewCache[resolvedId]
            ?: owner.view?.findViewById<View>(resolvedId)?.also { resolvedView ->
                owner.viewCache[resolvedId] = resolvedView
            }

        (viewVal as RecyclerView).adapter = owner.sessionRepository
    }
}
