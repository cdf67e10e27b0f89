package app.api.response

import app.dto.CardDTO
import y8.a_2
import y8.c_2

/**
 * Unlike most types here, cardsList is a mutable var that defaults to null.
 */
class GetCardsResponse : BaseResponse() {


    @c_2("CardsList")
    @a_2
    var cardsList: List<CardDTO>? = null
}
