/*
 * A distributor record read from JSON, holding contact details, map coordinates, working hours and
 * an optional distance together with its unit.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The phone JSON key is capitalised as "Phone" and holds an array, so one distributor can list
 * several numbers.
 */
data class DistributorDTO(
        @Expose @SerializedName("id") val id: Long,
        @Expose @SerializedName("title") val title: String?,
        @Expose @SerializedName("image") val image: String?,
        @Expose @SerializedName("address") val address: String?,
        @Expose @SerializedName("Phone") val phone: List<String>?,
        @Expose @SerializedName("latitude") val latitude: Double?,
        @Expose @SerializedName("longitude") val longitude: Double?,
        @Expose @SerializedName("workinghours") val workinghours: String?,
        @Expose @SerializedName("cazaId") val cazaId: Long?,
        @Expose @SerializedName("distance") val distance: Double?,
        @Expose @SerializedName("unit") val unit: String?
)
