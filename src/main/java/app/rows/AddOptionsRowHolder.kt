package app.rows

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.radiobutton.MaterialRadioButton
import com.ixvadex.cablevision.R

/** The views of one option row (`layout_holder_item_iptv_option`): its radio button. */
class AddOptionsRowHolder(val root: View) {
    val button: MaterialRadioButton = root.findViewById(R.id.optionButton)

    companion object {
        /** Inflates a row and adds it to [parent]. */
        fun create(inflater: LayoutInflater, parent: ViewGroup) =
            AddOptionsRowHolder(inflater.inflate(R.layout.layout_holder_item_iptv_option, parent, false).also { parent.addView(it) })

        fun bind(view: View) = AddOptionsRowHolder(view)
    }
}
