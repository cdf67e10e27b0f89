/*
 * Maps a city's JSON id, name and the id of its caza, read from key CazaID rather than the CazaId
 * spelling used in CazaDTO.
 */
package app.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CityDTO(
    @Expose
    @SerializedName("CityId")
    var cityId: Long,

    @Expose
    @SerializedName("CazaID")
    var cazaId: Long,

    @Expose
    @SerializedName("CityName")
    var cityName: String,
) {
    /**
     * Renders as the city name only.
     */
    override fun toString(): String {
        return cityName
    }
}
