package app.feature

import android.view.ContextMenu
import android.view.View
import android.widget.TextView
import com.ixvadex.cablevision.features.settings.SettingsFragment

/** The version row's context menu: one item that copies the shown version. */
class AppVersionMenuListener(private val versionText: TextView, private val fragment: SettingsFragment) :
    View.OnCreateContextMenuListener {

    override fun onCreateContextMenu(menu: ContextMenu, view: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        menu.add(android.R.string.copy)
            .setOnMenuItemClickListener(CopyVersionClickListener(fragment, versionText.text.toString()))
    }
}
