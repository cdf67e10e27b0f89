/*
 * Gson reply listing CazaDTO entries under the CazaList key, typed as nullable.
 */
package app.api.response

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class GetCitiesForScooterResponse(
    @c_2("CazaList") @a_2 val cazaList: List<CazaDTO>?
) : BaseResponse()
