package app.usecase

import app.di.DispatcherProvider
import app.di.SingleUseCase
import app.data.AppContentApi
import app.session.OrderRecord
import io.reactivex.Single as Observable

class FetchPromos(private val api: AppContentApi, private val session: OrderRecord, executionSchedulers: DispatcherProvider) :
    SingleUseCase<Any, Unit>(executionSchedulers) {

    override fun createSingle(params: Unit): Observable<Any> {
        // Without a stored user the phone is null and getPromos receives null.
        return api.getPromos(session.getUser()?.phone).map { it }
    }
}
