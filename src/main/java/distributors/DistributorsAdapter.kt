/*
 * Shows distributors in a RecyclerView, binding each item's image, distance, name and address and
 * reporting taps through onItemClick.
 */
package distributors

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data2.Distributor
import com.facebook.drawee.view.SimpleDraweeView
import com.ixvadex.cablevision.R

class DistributorsAdapter(val onItemClick: (Distributor) -> Unit) : RecyclerView.Adapter<DistributorsAdapter.DistributorViewHolder>() {

    /**
     * The list starts empty. Callers replace it as a whole and must then call
     * notifyDataSetChanged, as DistributorsListHandler does.
     */
    var items: List<Distributor> = emptyList()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(vh: DistributorViewHolder, position: Int) {
        val item = items[position]
        vh.itemView.run {
            findViewById<SimpleDraweeView>(R.id.image).setImageURI(item.image)
            findViewById<TextView>(R.id.distanceText).text = item.distance
            findViewById<TextView>(R.id.name).text = item.name
            findViewById<TextView>(R.id.address).text = item.address
        }
        // The listener is set again on every bind because view holders are recycled. Capturing
        // item here means a tap reports the distributor currently shown.
        vh.view.setOnClickListener { onItemClick(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DistributorViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_distributor, parent, false)
        return DistributorViewHolder(v)
    }

    class DistributorViewHolder(val view: View) : RecyclerView.ViewHolder(view)
}
