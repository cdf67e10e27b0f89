/*
 * Holds one value of type T; not a data class, so two holders compare by identity.
 */
package app.settings

class ValueHolder<T>(
    val value: T
)
