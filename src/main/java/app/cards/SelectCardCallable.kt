package app.cards

import io.reactivex.Single as d_2

class SelectCardCallable(
    val useCase: SelectCardUseCase,
    val params: SelectCardUseCase.Params
) : () -> d_2<*> {

    /**
     * The use case chooses the timestamp and passes it to SelectCardRequest.
     */
    override fun invoke(): d_2<*> {
        return useCase.withCurrentTimestamp(
            SelectCardRequest(
                useCase,
                params
            )
        )
    }
}
