/*
 * Gson reply carrying an optional list of CurrencyDTO under the Currencies key.
 */
package app.api.response

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class GetCurrenciesResponse(@c_2("Currencies") @a_2 val currencies: List<CurrencyDTO>?) :
    BaseResponse()
