package app.rows

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.checkbox.MaterialCheckBox
import com.ixvadex.cablevision.R

/** The views of one IPTV package row (`layout_holder_item_iptv_package`): its check box and the divider under it. */
class PackageRowHolder(val root: View) {
    val checkBox: MaterialCheckBox = root.findViewById(R.id.checkBox)
    val divider: View = root.findViewById(R.id.divider)

    companion object {
        /** Inflates a row and adds it to [parent]. */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
            PackageRowHolder(inflater.inflate(R.layout.layout_holder_item_iptv_package, parent, false).also { parent.addView(it) })

        fun bind(view: View) = PackageRowHolder(view)
    }
}
