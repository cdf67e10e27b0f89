package app.validation

import app.text.PhoneFormatter

/**
 * A Lebanese landline number (area code 01, 04 to 09, the leading 0 optional, and six digits),
 * with or without the 961 country code. Blank input passes, as the landline is optional.
 */
data class LandlineNumberRule(override val errorMessage: CharSequence) : CharSequenceRule {
    override fun validate(input: CharSequence): Boolean =
        input.isBlank() || LANDLINE.matches(PhoneFormatter.format(PhoneFormatter.LANDLINE, input.toString()))

    private companion object {
        val LANDLINE = Regex("0?[14-9]\\d{6}")
    }
}
