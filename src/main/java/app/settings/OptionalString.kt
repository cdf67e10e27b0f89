/*
 * Wraps a string that may be null in a non-null holder, with null as the default.
 */
package app.settings

data class OptionalString(
    val value: String? = null
)
