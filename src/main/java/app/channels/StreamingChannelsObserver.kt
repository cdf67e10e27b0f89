/*
 * For each emitted list, sets a new ChannelsAdapter on the streaming_channelsRV list. The view is
 * found through the fragment's viewCache, and the cache is filled on the first lookup.
 */
package app.channels

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixvadex.cablevision.R
import app.data2.ChannelItem

class StreamingChannelsObserver(val fragment: StreamingChannelsFragment): (List<ChannelItem>) -> Unit {
    override fun invoke(list: List<ChannelItem>) {
        val viewCache = fragment.viewCache
        val id = R.id.streaming_channelsRV
        // Look the view up once and keep it in the fragment's cache
        var view: View? = viewCache[id]
        if (view == null) {
            val root = fragment.view
            // If the fragment has no view, or the id matches nothing, view stays null and the cast
            // to RecyclerView below throws.
            if (root != null) {
                view = root.findViewById<View>(id)
                if (view != null) {
                    viewCache[id] = view
                }
            }
        }
        (view as RecyclerView).adapter = ChannelsAdapter(list)
    }
}
