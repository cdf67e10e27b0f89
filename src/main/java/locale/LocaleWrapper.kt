package locale

import android.content.Context
import android.preference.PreferenceManager
import app.settings.AppPreferences
import app.settings.LocaleContextHelper
import com.f2prateek.rx.preferences2.RxSharedPreferences
import java.util.Locale

/** Wraps a context so its resources resolve in the language the user chose (English by default). */
class LocaleWrapper(private val context: Context) {

    fun wrap(): Context {
        val preferences = AppPreferences(RxSharedPreferences.create(PreferenceManager.getDefaultSharedPreferences(context)))
        return LocaleContextHelper.createLocalizedContext(context, Locale(preferences.preferredLanguage.get()))
    }
}
