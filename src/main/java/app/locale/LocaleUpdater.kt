package app.locale

import android.app.Application
import locale.LocaleWrapper

/** Applies the language the user chose to the application's resources. */
class LocaleUpdater(private val application: Application) {

    fun update() {
        LocaleWrapper(application).wrap()
    }
}
