/*
 * An inbox message read from JSON, with an id, a title, the message text and an optional image;
 * only the id is non-null.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InboxItemDTO(
    @Expose @SerializedName("id") val id: Long,
    @Expose @SerializedName("title") val title: String?,
    @Expose @SerializedName("message") val message: String?,
    @Expose @SerializedName("image") val image: String?
)
