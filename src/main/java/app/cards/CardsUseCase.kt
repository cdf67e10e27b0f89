/*
 * Fetches the card list as a use case with no parameters and emits the cards from the response.
 */
package app.cards

import app.api.BaseUseCase

import app.data.MobileAppApi

import app.di.DispatcherProvider

import app.error.AppExceptionFactory

import app.session.OrderRecord

import io.reactivex.Single as d_2

class CardsUseCase(
    executionSchedulers: DispatcherProvider,
    val api: MobileAppApi,
    val session: OrderRecord,
    appExceptionFactory: AppExceptionFactory
) :
    BaseUseCase<List<*>, Unit>(
        executionSchedulers,
        api,
        session,
        appExceptionFactory
    ) {

    /**
     * handleErrors is applied before map. A null cardsList becomes an empty list, so subscribers
     * receive an empty list instead of null.
     */
    override fun createSingle(params: Unit): d_2<List<*>> {
        return defer(CardsCallable(this))
            .handleErrors()
            .map { it.cardsList.orEmpty() }
    }
}
