/*
 * Each emitted channel list replaces the adapter of the fragment's channelsRV RecyclerView with a
 * new ChannelsAdapter, so the whole list is rebuilt on every update.
 */
package app.channels

import androidx.recyclerview.widget.RecyclerView
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.channels.ChannelsFragment
import app.data2.ChannelItem

class ChannelsListObserver(val fragment: ChannelsFragment): (List<ChannelItem>) -> Unit {
    override fun invoke(list: List<ChannelItem>) {
        val defaultFlag = ChannelsFragment.DEFAULT_FLAG
        (fragment.findCachedViewById(R.id.channelsRV) as RecyclerView).adapter = ChannelsAdapter(list)
    }
}
