/*
 * Gson reply holding an optional list of MouhafazaDto read from the Locations key.
 */
package app.api.response

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class GetCitiesResponse(
    @c_2("Locations") @a_2  val locations: List<MouhafazaDto>?) : BaseResponse() {
}
