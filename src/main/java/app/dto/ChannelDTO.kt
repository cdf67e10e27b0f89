/*
 * A channel entry read from JSON in which every field may be null, including the id, and
 * categoryName carries the category as plain text.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChannelDTO(
        @Expose @SerializedName("id") val id: Long?,
        @Expose @SerializedName("title") val title: String?,
        @Expose @SerializedName("image") val image: String?,
        @Expose @SerializedName("categoryName") val categoryName: String?)
