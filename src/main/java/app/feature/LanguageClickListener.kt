/*
 * Builds a SelectionPopupWindow over the language names when the row is tapped and stores it in a
 * shared holder; the LanguageDialogCallback gets that same holder plus the names and codes, so a
 * pick can reach the popup and both arrays.
 */
package app.feature

import android.view.View
import android.widget.TextView
import app.popup.SelectionPopupWindow
import com.ixvadex.cablevision.features.settings.SettingsFragment
import kotlin.jvm.internal.Ref

/** Opens the language list under the language row; the popup is kept in [holder] so it can be dismissed. */
class LanguageClickListener(
    private val holder: Ref.ObjectRef<SelectionPopupWindow?>,
    private val fragment: SettingsFragment,
    private val languageContainer: View,
    private val languageTitle: TextView,
    private val languageNames: Array<String>,
    private val selectedLanguageCode: Int,
    private val selectedListener: (SelectionPopupWindow?, String, String) -> Unit,
    private val languageCodes: Array<String>
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Each tap stores a fresh popup in the holder, so the callback always sees the latest one.
        holder.element = SelectionPopupWindow(
            fragment.requireContext(),
            languageTitle,
            languageNames,
            selectedLanguageCode,
            LanguageDialogCallback(selectedListener, holder, languageNames, languageCodes)
        )
    }
}
