package app.validation

/**
 * A form: its fields, and what runs once every field passes its rules. After the first
 * [validate], each field is checked again as its input changes.
 */
class FormValidator(private val builder: Builder) {

    private var submitted = false

    class Builder {
        val fields = mutableListOf<FormField>()

        /** Runs when [validate] finds every field valid. */
        var onValid: (() -> Unit)? = null

        fun add(field: FormField) {
            fields.add(field)
        }
    }

    fun start() {
        builder.fields.forEach { field -> field.watch { if (submitted) field.check() } }
    }

    fun stop() {
        builder.fields.forEach { it.unwatch() }
    }

    /** Checks every field (each shows its own error) and runs onValid when all pass. */
    fun validate(): Boolean {
        submitted = true
        val valid = builder.fields.map { it.check() }.all { it }
        if (valid) {
            builder.onValid?.invoke()
        }
        return valid
    }
}
