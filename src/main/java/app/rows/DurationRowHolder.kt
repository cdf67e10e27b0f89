package app.rows

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixvadex.cablevision.R

/**
 * The views of one IPTV duration row (`layout_holder_item_iptv_duration`): its name and the text
 * under it; the row, and both texts, show the selected state.
 */
class DurationRowHolder(val root: View) {
    val title: TextView = root.findViewById(R.id.title)
    val subTitle: TextView = root.findViewById(R.id.subTitle)

    companion object {
        /** Inflates a row and adds it to [parent]. */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
            DurationRowHolder(inflater.inflate(R.layout.layout_holder_item_iptv_duration, parent, false).also { parent.addView(it) })

        fun bind(view: View) = DurationRowHolder(view)
    }
}
