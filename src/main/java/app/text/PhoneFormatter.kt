package app.text

/** Phone numbers as the API takes them: digits only, without the 961 country code. */
object PhoneFormatter {
    const val MOBILE = 4
    const val LANDLINE = 5

    /** [kind] is [MOBILE] or [LANDLINE]; both drop spaces, signs and the country code. */
    @JvmStatic
    fun format(kind: Int, number: String): String {
        val digits = number.filter { it.isDigit() }
        return when {
            digits.startsWith("00961") -> digits.substring(5)
            digits.startsWith("961") && digits.length > 8 -> digits.substring(3)
            else -> digits
        }
    }
}
