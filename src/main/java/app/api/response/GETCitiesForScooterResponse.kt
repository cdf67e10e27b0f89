package app.api.response

import y8.a_2
import y8.c_2

/**
 * cazaList is nullable, so callers must handle an absent list as well as an empty one.
 */
data class GETCitiesForScooterResponse(
    @c_2("CazaList") @a_2 val cazaList: List<CazaDTO>?
) : BaseResponse()
