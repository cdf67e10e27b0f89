/*
 * Checks the mobile, landline and email rules, PhoneFormatter's normalising of numbers, and
 * FormValidator's run over its fields. The format rules accept blank input and leave emptiness to
 * NotEmptyRule. FormValidator shows a field's first failing rule's message, or null when every
 * rule passes, and calls onValid only when every field passes.
 */
package app.validation

import app.text.PhoneFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ValidationRulesTest {

    private val mobile = MobileNumberRule("Invalid mobile number")
    private val landline = LandlineNumberRule("Invalid landline number")
    private val email = EmailRule("Invalid email")

    @Test
    fun mobileNumbersAreLebaneseMobilesWithOrWithoutCountryCode() {
        // Accepted forms: eight digits starting with 70 or 71, a 03 number with or without its
        // leading 0, and the country code 961 written with + or 00, spaces allowed.
        listOf("70111222", "71 333 444", "03123456", "3123456", "+961 70 111 222", "0096181222333")
            .forEach { assertTrue(it, mobile.validate(it)) }
        // Rejected forms: too short, a landline starting with 01, a 60 prefix, and ten digits.
        listOf("1234", "01234567", "60111222", "7011122233").forEach { assertFalse(it, mobile.validate(it)) }
    }

    @Test
    fun landlinesTakeAnAreaCodeAndSixDigits() {
        listOf("01234567", "1234567", "+961 4 123456").forEach { assertTrue(it, landline.validate(it)) }
        // Rejected forms: a mobile number, 0212345 (only five digits after 02), and five digits in
        // all.
        listOf("70111222", "0212345", "12345").forEach { assertFalse(it, landline.validate(it)) }
    }

    @Test
    fun emailNeedsNameDomainAndSuffix() {
        assertTrue(email.validate("user.name@example.com"))
        assertFalse(email.validate("user@example"))
        assertFalse(email.validate("user example.com"))
    }

    @Test
    fun formatRulesLeaveBlankInputToNotEmptyRule() {
        assertTrue(mobile.validate(""))
        assertTrue(landline.validate(" "))
        assertTrue(email.validate(""))
        assertFalse(NotEmptyRule().validate(""))
    }

    @Test
    fun phoneFormatterDropsSignsSpacesAndCountryCode() {
        assertEquals("70111222", PhoneFormatter.format(PhoneFormatter.MOBILE, "+961 70-111-222"))
        // The 00961 prefix is dropped, but the number's own leading 0 is kept.
        assertEquals("03123456", PhoneFormatter.format(PhoneFormatter.MOBILE, "00961 03 123456"))
        assertEquals("70111222", PhoneFormatter.format(PhoneFormatter.MOBILE, "70 111 222"))
    }

    @Test
    fun formRunsOnValidOnlyWhenEveryFieldPassesAndShowsTheFirstFailingRule() {
        var shown: CharSequence? = "unset"
        var number = "60111222"
        var submitted = 0
        val builder = FormValidator.Builder()
        // The field reads number through a lambda, so each validate sees its current value.
        builder.add(FormField({ number }, listOf(NotEmptyRule("Required"), mobile), { shown = it }))
        builder.onValid = { submitted++ }
        val form = FormValidator(builder)

        assertFalse(form.validate())
        // 60111222 passes NotEmptyRule but fails the mobile rule, so the mobile rule's message is
        // shown.
        assertEquals("Invalid mobile number", shown)
        number = ""
        assertFalse(form.validate())
        // Empty input stops at NotEmptyRule, since the mobile rule accepts blank input.
        assertEquals("Required", shown)
        assertEquals(0, submitted)

        number = "70111222"
        assertTrue(form.validate())
        // A passing field shows null, which clears the earlier message, and onValid runs exactly
        // once.
        assertNull(shown)
        assertEquals(1, submitted)
    }
}
