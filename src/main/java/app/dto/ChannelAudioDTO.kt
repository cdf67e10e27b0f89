/*
 * A channel audio option read from JSON, with a numeric id and an optional title.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChannelAudioDTO(
        @Expose @SerializedName("id") val id: Long,
        @Expose @SerializedName("title") val title: String?
)
