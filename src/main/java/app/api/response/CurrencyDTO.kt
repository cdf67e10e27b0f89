/*
 * Maps a currency's JSON id and code, and toString returns the code alone, so text rendering shows
 * only the code.
 */
package app.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CurrencyDTO(
    @Expose
    @SerializedName("CurrencyId")
    var currencyId: Long,

    @Expose
    @SerializedName("CurrencyCode")
    var currencyCode: String,
) {
    override fun toString(): String {
        return currencyCode
    }
}
