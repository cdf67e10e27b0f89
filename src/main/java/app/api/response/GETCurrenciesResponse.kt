package app.api.response

import y8.a_2
import y8.c_2

/**
 * currencies is nullable, so callers must handle a missing list.
 */
data class GETCurrenciesResponse(@c_2("Currencies") @a_2 val currencies: List<CurrencyDTO>?) :
    BaseResponse()
