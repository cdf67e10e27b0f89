/*
 * Maps a caza's JSON id, name and city list, where the list entries may be null.
 */
package app.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CazaDTO(
    @Expose
    @SerializedName("CazaId")
    var cazaId: Long,

    @Expose
    @SerializedName("CazaName")
    var cazaName: String,

    @Expose
    @SerializedName("ListCity")
    var listCity: List<CityDTO?>,
) {
    /**
     * The text form is just the name, not the generated data-class dump.
     */
    override fun toString(): String {
        return cazaName
    }
}
