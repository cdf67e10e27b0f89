/*
 * Shows a fixed list of inbox items in a RecyclerView. Each holder inflates one item_inbox row,
 * and each bind fills that row from the item at its position. A tap on a row hands that row's item
 * to the onItemClick callback supplied by the caller.
 */
package app.inbox

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.data.entity.InboxItem
import kotlinx.android.synthetic.main.item_inbox.view.*

class InboxAdapter(
    private val items: List<InboxItem>,
    val onItemClick: (item: InboxItem) -> Unit
) : RecyclerView.Adapter<InboxAdapter.InboxViewHolder>() {

    class InboxViewHolder(view: View) : RecyclerView.ViewHolder(view)



    override fun getItemCount(): Int {

        return items.size
    }

    override fun onBindViewHolder(holder: InboxViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.apply {
            titleText.text = item.title
            // The image view is set to GONE when the item has no image, so the row takes no space
            // for it.
            image.isVisible = item.image != null
            image.setImageURI(item.image)
            bodyText.text = item.shortDescription
            // The listener is replaced on every bind, so a recycled holder reports the item it now
            // shows rather than the one it showed before.
            setOnClickListener { onItemClick(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InboxViewHolder {
        return InboxViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_inbox,parent,false)
        )
    }
}
