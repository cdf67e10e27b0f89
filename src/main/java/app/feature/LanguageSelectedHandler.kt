/*
 * Applies a language picked in the popup. It closes the popup, and only for a new code it resets
 * the session, stores the code, updates the locale and restarts at RootActivity.
 */
package app.feature

import android.content.Intent

import app.locale.LocaleUpdater
import app.popup.SelectionPopupWindow

import com.ixvadex.cablevision.features.launch.RootActivity
import com.ixvadex.cablevision.features.settings.SettingsFragment

class LanguageSelectedHandler(private val fragment: SettingsFragment) : (SelectionPopupWindow?, String, String) -> Unit {

    override fun invoke(languagePopup: SelectionPopupWindow?, newLabel: String, newValue: String) {
        languagePopup?.dismiss()

        // Choosing the current language only closes the popup and avoids a restart.
        if (newValue != fragment.session.getLanguage()) {
            fragment.session.invalidate()
            fragment.session.setLanguage(newValue)

            val application = fragment.requireActivity().application
            LocaleUpdater(application).update()
            val intent = Intent(fragment.activity, RootActivity::class.java)
            // NEW_TASK with CLEAR_TASK removes the existing activities, so every screen is
            // recreated under the new locale.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

            fragment.startActivity(intent)
        }
    }
}
