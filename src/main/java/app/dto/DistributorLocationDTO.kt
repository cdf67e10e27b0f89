/*
 * A distributor location read from JSON, made of an id and an optional title.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DistributorLocationDTO(
        @Expose @SerializedName("id") val id: Long,
        @Expose @SerializedName("title") val title: String?
)
