/*
 * Reacts to a tapped order by copying its id, invoice flag and cancel flag into the shared view
 * model, then requesting navigation to details from the parent destination.
 */
package orders.ui

import androidx.navigation.fragment.NavHostFragment
import app.data2.OrderItem
import app.navigation.runIfFrom
import com.ixvadex.cablevision.R

class OrderSelectedHandler(val fragment: OrdersTabFragment) : (OrderItem) -> Unit{
    override fun invoke(order: OrderItem) {
        fragment.viewModel.orderId = order.orderId
        // For example, a null lastModified gives hasInvoice false.
        fragment.viewModel.hasInvoice = order.lastModified != null
        fragment.viewModel.canCancel = order.isSelected
        // This comes last because loading details reads orderId and hasInvoice from the view
        // model.
        NavHostFragment.findNavController(fragment).runIfFrom(R.id.trackYourOrderParentFragment, NavigateToDetailsAction)
    }

}
