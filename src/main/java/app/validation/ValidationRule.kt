/*
 * Pairs a pass or fail check on an input with a message carried alongside it.
 */
package app.validation

interface ValidationRule<T> {
    val errorMessage: CharSequence
    fun validate(input: T): Boolean
}
