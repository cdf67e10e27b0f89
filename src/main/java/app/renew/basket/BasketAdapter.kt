/*
 * Shows basket orders in a RecyclerView, one row per order, backed by a private copy of the given
 * list. Binding a row pulls the price, price label and tax label from the order's title/value
 * pairs, and routes a long press on the content area to the delete callback. removeItem then drops
 * a row by order id and animates only that one removal.
 */
package app.renew.basket

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.api.response.BasketOrderDto
import com.ixvadex.cablevision.R
import kotlinx.android.synthetic.main.item_basket_order.view.*

class BasketAdapter(data: List<BasketOrderDto>,
                    private val onDeleteListener: (BasketOrderDto) -> Unit) : RecyclerView.Adapter<BasketAdapter.BasketItemViewHolder>() {


    // Copied so that removeItem can shrink the list without changing the caller's list.
    val items = ArrayList(data)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: BasketItemViewHolder, position: Int) {

        val orderItem = items[position]
        val onLongClickListener = onDeleteListener
        var price: String? = null
        var priceLabel: String? = null
        var taxLabel: String? = null

        // Titles are matched as exact text. If a title repeats, the last value wins, and a missing
        // title leaves its variable null.
        orderItem.orderInfoList?.forEach {
            when (it.title) {
                "Price" -> price = it.value
                "Price Label" -> priceLabel = it.value
                "Tax Label" -> taxLabel = it.value
                else -> {
                }
            }
        }


        holder.itemView.apply {
            this.accountName.text = orderItem.accountName
            this.accountNumber.text = orderItem.serialNumber
            this.totalPrice.text = "$priceLabel $price"
            this.allTaxesIncludedText.text = taxLabel

            this.contentLayout.setOnLongClickListener(DeleteLongClickListener(orderItem, onLongClickListener))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasketItemViewHolder {

        return BasketItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_basket_order, parent, false))
    }

    fun removeItem(id: Long) {
        val index = items.indexOfFirst { it.orderId == id }
        if (index != -1) {
            items.removeAt(index)
            notifyItemRangeRemoved(index, 1)
        }
    }

    class BasketItemViewHolder(i: View) : RecyclerView.ViewHolder(i) {}

}
