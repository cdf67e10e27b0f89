package app.validation

/** An e-mail address: name@domain.tld. Blank input passes; NotEmptyRule asks for a value. */
data class EmailRule(override val errorMessage: CharSequence) : CharSequenceRule {
    override fun validate(input: CharSequence): Boolean =
        input.isBlank() || EMAIL.matches(input.trim())

    private companion object {
        val EMAIL = Regex("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")
    }
}
