/*
 * Shows one inflated logo row per channel in items, so the count is simply the list size.
 */
package app.packages.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data2.PackageItem
import com.facebook.drawee.view.SimpleDraweeView
import com.ixvadex.cablevision.R

/** The channel logos of one package card; PackagesAdapter fills [items]. */
class PackageChannelsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = mutableListOf<PackageItem.ChannelItem>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_channel, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder caches no views, so each bind looks up the drawee by id and hands it the
        // channel's image URI for Fresco to load.
        holder.itemView.findViewById<SimpleDraweeView>(R.id.image).setImageURI(items[position].image)
    }
}
