package app.rows

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.radiobutton.MaterialRadioButton
import com.ixvadex.cablevision.R

/** The views of one IPTV option row (`layout_holder_item_iptv_option`): its radio button. */
class OptionRowHolder(val root: View) {
    val radioButton: MaterialRadioButton = root.findViewById(R.id.optionButton)

    companion object {
        /** Inflates a row and adds it to [parent]. */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
            OptionRowHolder(inflater.inflate(R.layout.layout_holder_item_iptv_option, parent, false).also { parent.addView(it) })

        fun bind(view: View) = OptionRowHolder(view)
    }
}
