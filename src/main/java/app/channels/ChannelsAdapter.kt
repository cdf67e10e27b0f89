/*
 * RecyclerView adapter for channel items: each row is inflated from item_channel and shows the
 * channel's image URI, name and category. The full list stays fixed while filter rebuilds a
 * separate visible list. Item count and binding read only that visible list, so filtering never
 * loses the original items.
 */
package app.channels

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.ixvadex.cablevision.R
import app.data2.ChannelItem

class ChannelsAdapter(val allChannels: List<ChannelItem>): RecyclerView.Adapter<ChannelsAdapter.ChannelViewHolder>() {
    /**
     * Starts as a copy of every channel, so nothing is hidden until filter runs.
     */
    var visibleChannels: List<ChannelItem> = allChannels.toList()
    override fun getItemCount(): Int {
        return visibleChannels.size
    }

    override fun onBindViewHolder(channelViewHolder: ChannelViewHolder, position: Int) {
        val channel = visibleChannels[position]
        channelViewHolder.itemView.findViewById<SimpleDraweeView>(R.id.image).setImageURI(channel.image)
        channelViewHolder.itemView.findViewById<TextView>(R.id.title).text = channel.name
        channelViewHolder.itemView.findViewById<TextView>(R.id.subtitle).text = channel.category
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_channel, parent, false)
        return ChannelViewHolder(view)
    }

    class ChannelViewHolder(view: View): RecyclerView.ViewHolder(view)
    fun filter(query: CharSequence) {
        val destination = ArrayList<ChannelItem>()
        for (channel in allChannels) {
            // Case-insensitive substring match on the name only. For example, the query "new"
            // keeps a channel named "CNN News", and an empty query keeps every channel.
            if (channel.name.contains(query, true)) {
                destination.add(channel)
            }
        }
        visibleChannels = destination
        /**
         * The whole list is refreshed because the filtered result can differ from the old one at
         * any position.
         */
        notifyDataSetChanged()
    }
}
