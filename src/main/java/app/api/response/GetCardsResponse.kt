/*
 * Gson reply holding an optional card list; the no-arg constructor leaves it null when CardsList
 * is absent.
 */
package app.api.response

import app.dto.CardDTO
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

class GetCardsResponse : BaseResponse() {


    @c_2("CardsList")
    @a_2
    var cardsList: List<CardDTO>? = null
}
