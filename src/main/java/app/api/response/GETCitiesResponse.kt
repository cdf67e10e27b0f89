package app.api.response

import y8.a_2
import y8.c_2

/**
 * locations may be null, and its entries are MouhafazaDto items.
 */
data class GETCitiesResponse(
    @c_2("Locations") @a_2  val locations: List<MouhafazaDto>?) : BaseResponse() {
}
