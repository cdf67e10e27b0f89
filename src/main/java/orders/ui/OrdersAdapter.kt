/*
 * Shows orders in a RecyclerView through ListAdapter diffing. The constructor's list is submitted
 * at creation, so callers need not call submitList. Rows count as the same item when their
 * orderIds match, and as unchanged when the items are equal by ==. Each bind rebuilds the row's
 * field lines and routes both the arrow and the whole row to the same click callback.
 */
package orders.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.data2.OrderItem
import com.ixvadex.cablevision.R

class OrdersAdapter(
    orders: List<OrderItem>,
    val onOrderClick: (OrderItem) -> Unit
) : ListAdapter<OrderItem, OrdersAdapter.OrderViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<OrderItem>() {
            // A matching orderId with different contents makes the adapter rebind the existing row
            // instead of removing it and inserting a new one.
            override fun areItemsTheSame(oldItem: OrderItem, newItem: OrderItem) = oldItem.orderId == newItem.orderId
            override fun areContentsTheSame(oldItem: OrderItem, newItem: OrderItem) = oldItem == newItem
        }
    }

    init {
        // This runs during construction, so the adapter holds the list before it is attached.
        submitList(orders)
    }

    class OrderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val arrowButton: ImageButton = view.findViewById(R.id.arrow)
    }

    /**
     * Inflates unattached, because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_order, parent, false)
        return OrderViewHolder(view)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val item = getItem(position)
        // Bind title
        holder.itemView.findViewById<TextView>(R.id.title).text = item.orderTitle

        // Inflate key and value layout for each order entry
        holder.itemView.findViewById<LinearLayout>(R.id.fieldsLayout).removeAllViews()
        // The views were cleared first because holders are recycled. Without that, rows from a
        // previously bound order would remain.
        for (entry in item.orderEntries) {
            val fieldLayout = holder.itemView.findViewById<LinearLayout>(R.id.fieldsLayout)
            val row = LayoutInflater.from(fieldLayout.context)
                .inflate(R.layout.item_order_field, fieldLayout, false)
            // Title and value are joined with one space.
            row.findViewById<TextView>(R.id.fieldText).text = entry.entryTitle + " " + entry.entryValue
            fieldLayout.addView(row)
        }

        // Arrow click
        holder.arrowButton.setOnClickListener {
            // The item captured at bind time is passed, so a recycled holder reports its current
            // order.
            onOrderClick(item)
        }
        // Whole item click
        holder.itemView.setOnClickListener { onOrderClick(item) }
    }
}
