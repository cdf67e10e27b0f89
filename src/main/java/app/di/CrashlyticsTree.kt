/*
 * Timber tree that writes each loggable line into the Crashlytics log as plain text; the throwable
 * argument is not included.
 */
package app.di

import android.util.Log.ASSERT
import android.util.Log.DEBUG
import android.util.Log.ERROR
import android.util.Log.INFO
import android.util.Log.VERBOSE
import android.util.Log.WARN
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber as Logger

class CrashlyticsTree(private val crashlytics: FirebaseCrashlytics) : Logger.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val priorityInitial: String = when (priority) {
            VERBOSE -> "V"
            DEBUG -> "D"
            INFO -> "I"
            WARN -> "W"
            ERROR -> "E"
            ASSERT -> "A"
            else -> "V"
        }
        // The format is initial, slash, tag, colon and message: ERROR with tag "Net" and message
        // "timeout" gives "E/Net: timeout", and a null tag prints as "null".
        crashlytics.log("$priorityInitial/$tag: $message")
    }

    // Only errors and assertions are sent to Crashlytics.
    override fun isLoggable(priority: Int): Boolean {
        return priority >= ERROR
    }
}
