package app.data2

/**
 * Represents a single text item:
 *  - key: an optional key, or null.
 *  - text: the text shown by toString(), or an empty string when null.
 *  - extra: an additional string, or null.
 */
data class LocalizedText(
    val key: String?,
    val text: String?,
    val extra: String?
) {
    /**
     * String templates and joinToString call this, so they show only text.
     */
    override fun toString(): String {
        return text ?: ""
    }
}
