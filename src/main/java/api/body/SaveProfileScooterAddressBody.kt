/*
 * Gson request body sending a latitude/longitude pair for a basket, with a profile id, optional
 * district and city ids, and the signing fields.
 */
package api.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Latitude and Longitude are required Doubles; DistrictId, CityId and Comments may be null, and
 * default Gson omits null fields from the JSON.
 */
data class SaveProfileScooterAddressBody(
    @Expose @SerializedName("Timestamp") val timestamp: String,
    @Expose @SerializedName("Signature") val signature: String,
    @Expose @SerializedName("AccessKey") val accessKey: String,
    @Expose @SerializedName("ProfileId") val profileId: String,
    @Expose @SerializedName("BasketId") val basketId: Long,
    @Expose @SerializedName("DistrictId") val districtId: Long?,
    @Expose @SerializedName("CityId") val cityId: Long?,
    @Expose @SerializedName("Latitude") val latitude: Double,
    @Expose @SerializedName("Longitude") val longitude: Double,
    @Expose @SerializedName("Comments") val comments: String? = null,
    @Expose @SerializedName("SourceNameId") val sourceNameId: String = "YOUR_SOURCE_NAME_ID"
)
