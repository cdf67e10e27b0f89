package app.data2

/**
 * Represents a "Home Package" item: id, name and image.
 */
data class HomePackageItem(
    val id: String,
    val name: String,
    val image: String?
)
