/*
 * Runs the card call for one card id as a use case and reports only whether it completed.
 */
package app.cards

import app.api.BaseUseCase

import app.data.MobileAppApi

import app.di.DispatcherProvider

import app.error.AppExceptionFactory

import app.session.OrderRecord

import io.reactivex.Single as d_2

class SelectCardUseCase(
    executionSchedulers: DispatcherProvider,
    val api: MobileAppApi,
    val session: OrderRecord,
    appExceptionFactory: AppExceptionFactory
) :
    BaseUseCase<Unit, SelectCardUseCase.Params>(
        executionSchedulers,
        api,
        session,
        appExceptionFactory
    ) {

    /**
     * map { } discards the ResultResponse and emits Unit, so callers see only success or the error
     * left after handleErrors.
     */
    override fun createSingle(params: Params): d_2<Unit> {
        return defer(SelectCardCallable(this, params))
            .handleErrors()
            .map { }
    }

    /**
     * Input for createSingle: selectedCardId is sent as cardId and signed as its decimal string.
     */
    data class Params(
        val selectedCardId: Long
    )
}
