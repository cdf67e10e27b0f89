package app.validation

import app.text.PhoneFormatter

/**
 * A Lebanese mobile number (03, 70, 71, 76, 78, 79, 81 followed by six digits, the leading 0 of
 * 03 optional), with or without the 961 country code. Blank input passes; NotEmptyRule asks for a
 * value.
 */
data class MobileNumberRule(override val errorMessage: CharSequence) : CharSequenceRule {
    override fun validate(input: CharSequence): Boolean =
        input.isBlank() || MOBILE.matches(PhoneFormatter.format(PhoneFormatter.MOBILE, input.toString()))

    private companion object {
        val MOBILE = Regex("0?3\\d{6}|(70|71|76|78|79|81)\\d{6}")
    }
}
