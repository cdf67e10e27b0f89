/*
 * Bundles selectable packages, terms, an optional expiry and a token.
 */
package app.data2

/**
 * Java callers may omit code, label and notice, which default to null.
 */
class PackageDetails @JvmOverloads constructor(
    val packages: List<Package>,
    val terms: List<Duration>,
    val expiryTimestamp: Long?,
    val token: String,
    val code: String? = null,
    val label: String? = null,
    val notice: String? = null
) {
    data class Package(
        val packageId: Long,
        val name: String,
        val isChecked: Boolean,
        val isEnabled: Boolean
    )
    /**
     * Plain class unlike Package, so instances compare by identity; unit defaults to DAYS.
     */
    class Duration @JvmOverloads constructor(
        val duration: Long,
        val label: String,
        val isRecurring: Boolean,
        val unit: String = "DAYS"
    )
}
