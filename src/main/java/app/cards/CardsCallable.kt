/*
 * Supplies the cards-info call as a no-argument function by handing a CardsRequest to the use
 * case's withCurrentTimestamp.
 */
package app.cards

import app.api.response.GetCardsResponse as GetCreditCardsInfoResponse

import io.reactivex.Single as d_2

class CardsCallable(
    val useCase: CardsUseCase
) : () -> d_2<GetCreditCardsInfoResponse> {

    override fun invoke(): d_2<GetCreditCardsInfoResponse> {
        return useCase.withCurrentTimestamp(
            CardsRequest(
                useCase
            )
        )
    }
}
