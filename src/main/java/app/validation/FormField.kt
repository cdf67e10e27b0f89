package app.validation

/**
 * One input of a form and its rules. [check] shows the first failing rule's message through
 * [showError] (null when all pass); [watch] and [unwatch] follow the input's changes.
 */
class FormField(
    private val input: () -> CharSequence,
    private val rules: List<ValidationRule<CharSequence>>,
    private val showError: (CharSequence?) -> Unit,
    private val watcher: FieldWatcher? = null
) {

    /** Starts and stops calling back on each change of the input. */
    interface FieldWatcher {
        fun watch(onChange: () -> Unit)
        fun unwatch()
    }

    fun check(): Boolean {
        val text = input()
        val failed = rules.firstOrNull { !it.validate(text) }
        showError(failed?.errorMessage)
        return failed == null
    }

    fun watch(onChange: () -> Unit) {
        watcher?.watch(onChange)
    }

    fun unwatch() {
        watcher?.unwatch()
    }
}
