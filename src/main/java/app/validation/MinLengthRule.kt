/*
 * Passes text whose trimmed length reaches minLength, so leading or trailing spaces never count.
 */
package app.validation

data class MinLengthRule(
    override val errorMessage: CharSequence = "At least 8 characters",
    val minLength: Int = 8
) : CharSequenceRule {

    override fun validate(input: CharSequence): Boolean {

        return input.trim().length >= minLength
    }
}
