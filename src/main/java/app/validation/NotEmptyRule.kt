/*
 * Passes any non-empty text, including whitespace only, since nothing is trimmed.
 */
package app.validation

data class NotEmptyRule(
    override val errorMessage: CharSequence = "Required"
) : CharSequenceRule {

    override fun validate(input: CharSequence): Boolean = input.isNotEmpty()
}
