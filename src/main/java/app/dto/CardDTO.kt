/*
 * Describes a saved payment card read from JSON and picks the drawable that matches its brand.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ixvadex.cablevision.R

data class CardDTO(
        @Expose @SerializedName("CardId") val cardId: Long,
        @Expose @SerializedName("CardNumber") val cardNumber: String?,
        @Expose @SerializedName("CardBrand") val cardBrand: String?,
        @Expose @SerializedName("IsSelected") val isSelected: Boolean?)
{
    fun getCardBrandIcon(): Int?
    {
        // The match is exact and case-sensitive, so "VISA" gives the visa icon, but "Visa", any
        // other brand or a null brand gives null.
        return if (cardBrand == "MASTERCARD") R.mipmap.ic_master_card
        else if (cardBrand == "VISA") R.mipmap.ic_visa
        else null
    }
}
