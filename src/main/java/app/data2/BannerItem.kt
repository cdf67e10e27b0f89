package app.data2

/**
 * A minimal banner data model, storing:
 * - id (for uniqueness)
 * - image (or null)
 * - link (or null)
 */
data class BannerItem(
    val id: Long,
    val image: String?,
    val link: String?
)
