/*
 * A caza record read from JSON, with an id, an optional title and a non-null mouhafazaId.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DistributorCazaDTO(
        @Expose @SerializedName("id") val id: Long,
        @Expose @SerializedName("title") val title: String?,
        @Expose @SerializedName("mouhafazaId") val mouhafazaId: Long
)
