/*
 * Holds the about-us content read from JSON: a title, a description, an optional image and five
 * social profile links, each bound by Gson to its JSON key.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Of the five links, only twitterUrl is typed non-null.
 */
data class AboutUsDTO(
        @Expose @SerializedName("title") val title: String,
        @Expose @SerializedName("description") val description: String,
        @Expose @SerializedName("image") val image: String?,
        @Expose @SerializedName("facebookUrl") val facebookUrl: String?,
        @Expose @SerializedName("instaUrl") val instaUrl: String?,
        @Expose @SerializedName("linkedInUrl") val linkedInUrl: String?,
        @Expose @SerializedName("youtubeUrl") val youtubeUrl: String?,
        @Expose @SerializedName("twitterUrl") val twitterUrl: String
)
