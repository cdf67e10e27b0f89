/*
 * A news item read from JSON; Gson maps the snake_case keys media_type and news_datetime onto
 * camelCase fields, and newsDatetime is a nullable Long.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NewsItemDTO(
    @Expose @SerializedName("id") val id: Long,
    @Expose @SerializedName("media") val media: String?,
    @Expose @SerializedName("media_type") val mediaType: String?,
    @Expose @SerializedName("news_datetime") val newsDatetime: Long?,
    @Expose @SerializedName("description") val description: String?,
    @Expose @SerializedName("caption") val caption: String?
)
