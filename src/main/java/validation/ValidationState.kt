package validation

/**
 * The state of one form field's check.
 */
enum class ValidationState {
    NOT_VALIDATED,
    VALIDATING,
    VALID,
    INVALID
}
