package app.data2

/**
 * One news entry on the home screen, its date already formatted.
 */
data class NewsItem(
    val newsLogo: String?,
    val newsSender: String,
    val newsDate: String,
    val newsMessage: String
)
