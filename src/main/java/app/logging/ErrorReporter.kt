/*
 * Defines two calls: one for text log lines and one for recording throwables.
 */
package app.logging

interface ErrorReporter {

    fun log(message: String)

    fun recordException(throwable: Throwable)
}
