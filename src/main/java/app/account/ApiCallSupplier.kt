package app.account

import io.reactivex.Single as Observable

/**
 * Supplies the [ApiCall] request for the given use case and parameters.
 */
class ApiCallSupplier(
    private val useCase: ApiUseCase,
    private val params: ApiUseCase.Params
) : () -> Observable<*> {

    /**
     * Each invocation builds a new ApiCall, so no call object is shared.
     */
    override fun invoke(): Observable<*> {
        return useCase.withCurrentTimestamp(ApiCall(useCase, params))
    }

}
