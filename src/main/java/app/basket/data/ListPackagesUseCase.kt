/*
 * Emits the BasketKey produced by a BasketIdKeyProvider, ignoring the input and making no api call
 * or session read.
 */
package app.basket.data

import app.api.BaseUseCase
import app.data.MobileAppApi
import app.di.DispatcherProvider
import app.error.AppExceptionFactory
import io.reactivex.Single as Observable
import app.session.OrderRecord
import javax.inject.Inject
import kotlin.String as BasketKey

class ListPackagesUseCase @Inject constructor(
    executionSchedulers: DispatcherProvider,
    private val api: MobileAppApi,
    private val session: OrderRecord,
    appExceptionFactory: AppExceptionFactory,
) : BaseUseCase<BasketKey, Any>(executionSchedulers,api,session,appExceptionFactory) {

    override fun createSingle(input: Any): Observable<BasketKey> {
        // fromCallable runs the provider at subscription time, so it emits the provider's result,
        // or the exception the provider throws, as the error.
        return Observable.fromCallable(BasketIdKeyProvider()) as Observable<BasketKey>
    }

    class ListPackagesParams(val packageIds:List<Long>)
}
