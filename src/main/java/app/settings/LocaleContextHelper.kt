/*
 * Builds a Context whose resources use a given locale. It copies the current configuration and
 * sets the locale on the copy. It changes the process-wide default and pushes the copy into the
 * existing Resources before creating the new context.
 */
package app.settings

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import java.util.Locale

object LocaleContextHelper {

    @SuppressLint("NewApi")
    fun createLocalizedContext(context: Context, countryLocale: Locale): Context {
        val config: Configuration
        val res = context.resources
        config = Configuration(res.configuration)
        // From API 24 a LocaleList becomes both the process default and the configuration's list;
        // older versions set a single default locale and the layout direction instead.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(countryLocale)
            val localeList = LocaleList(countryLocale)
            LocaleList.setDefault(localeList)
            config.setLocales(localeList)
            config.setLocale(countryLocale)
            res.updateConfiguration(config, res.displayMetrics)
            context.createConfigurationContext(config)
        } else {
            Locale.setDefault(countryLocale)
            config.setLocale(countryLocale)
            config.setLayoutDirection(countryLocale)
            res.updateConfiguration(config, res.displayMetrics)
            context.createConfigurationContext(config)
        }
    }
}
