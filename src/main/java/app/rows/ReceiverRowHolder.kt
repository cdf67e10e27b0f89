package app.rows

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.radiobutton.MaterialRadioButton
import com.ixvadex.cablevision.R

/**
 * The views of one receiver row (`layout_holder_item_iptv_receiver`): its radio button, the info
 * button (an arrow) and the description that the arrow shows and hides.
 */
class ReceiverRowHolder(val root: View) {
    val radioButton: MaterialRadioButton = root.findViewById(R.id.radioButton)
    val infoButton: ImageView = root.findViewById(R.id.infoButton)
    val descriptionView: TextView = root.findViewById(R.id.descriptionView)

    companion object {
        /** Inflates a row and adds it to [parent]. */
        fun create(inflater: LayoutInflater, parent: ViewGroup) =
            ReceiverRowHolder(inflater.inflate(R.layout.layout_holder_item_iptv_receiver, parent, false).also { parent.addView(it) })

        fun bind(view: View) = ReceiverRowHolder(view)
    }
}
