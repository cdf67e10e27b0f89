/*
 * Supplies the single-card call as a no-argument function by binding a SelectCardRequest to the
 * given params and passing it through the use case's withCurrentTimestamp.
 */
package app.cards

import io.reactivex.Single as d_2
import app.api.response.ResultResponse

class SelectCardCallable(
    val useCase: SelectCardUseCase,
    val params: SelectCardUseCase.Params
) : () -> d_2<ResultResponse> {

    override fun invoke(): d_2<ResultResponse> {
        return useCase.withCurrentTimestamp(
            SelectCardRequest(
                useCase,
                params
            )
        )
    }
}
