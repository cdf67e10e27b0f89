/*
 * A channel category read from JSON, made of an id and an optional display title.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChannelCategoryDTO(
        @Expose @SerializedName("id") val id: Long,
        @Expose @SerializedName("title") val title: String?
)
