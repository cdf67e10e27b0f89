/*
 * Puts a freshly loaded order list on screen by installing a new OrdersAdapter each time, with
 * clicks going to OrderSelectedHandler.
 */
package orders.ui

import androidx.recyclerview.widget.RecyclerView
import app.data2.OrderItem
import com.ixvadex.cablevision.R

class OrdersLoadedHandler(val fragment: OrdersTabFragment) : (List<OrderItem>) -> Unit {
    override fun invoke(list: List<OrderItem>) {
       val ordersRV = fragment.requireView().findViewById<RecyclerView>(R.id.ordersRV)
        ordersRV.adapter = OrdersAdapter(list,OrderSelectedHandler(fragment))
    }
}
