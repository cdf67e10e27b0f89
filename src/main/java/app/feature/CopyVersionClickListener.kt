/*
 * Copies the version name to the clipboard as plain text when the menu item is clicked, then
 * confirms with a short toast that includes the version.
 */
package app.feature

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.MenuItem
import android.widget.Toast

import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.settings.SettingsFragment

class CopyVersionClickListener(private val fragment: SettingsFragment, private val versionName: String) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // requireContext throws if the fragment is not attached.
        val clipboard = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("App Version Name", versionName)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(fragment.requireContext(), fragment.resources.getString(R.string.preference_copied, versionName), Toast.LENGTH_SHORT).show()

        // Returning true marks the click as handled, so no other handling runs for it.
        return true
    }
}
