package spinner

/**
 * An item a spinner can list: it shows displayName.
 */
interface SpinnerItem {
    val displayName: String?
}
