/*
 * A channel's name, nullable image and type string.
 */
package app.data2

data class Channel(
    val name: String,
    val image: String?,
    val type: String
)
