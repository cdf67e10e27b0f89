package app.data2

/**
 * One channel of a line-up.
 */
data class ChannelItem(
    val name: String,
    val image: String?,
    val category: String
)
