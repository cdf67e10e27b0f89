/*
 * Implements ErrorReporter by passing log messages and exceptions straight to a
 * FirebaseCrashlytics instance.
 */
package app.logging

import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsErrorReporter(private val crashlytics: FirebaseCrashlytics) : ErrorReporter {

    override fun log(message: String) {
        // Crashlytics attaches logged lines to later crash or exception reports.
        crashlytics.log(message)
    }

    override fun recordException(throwable: Throwable) {
        crashlytics.recordException(throwable)
    }
}
