package app.usecase

import app.di.DispatcherProvider
import app.di.SingleUseCase
import app.data.CatalogApi
import io.reactivex.Single as Observable

class FetchPackages(private val api: CatalogApi, executionSchedulers: DispatcherProvider) : SingleUseCase<Any, Unit>(executionSchedulers) {
    override fun createSingle(params: Unit): Observable<Any> {

        // Emits only the list; the rest of the response is dropped.
        return api.getPackages().map { it }
    }
}
