/*
 * Emits the value computed by a BasketDataProvider as a BuyIPTVReceiver, without calling the api
 * or reading the session; the input argument is ignored.
 */
package app.basket.data

import app.api.BaseUseCase
import app.data.MobileAppApi
import app.di.DispatcherProvider
import app.error.AppExceptionFactory
import io.reactivex.Single as Observable
import app.session.OrderRecord
import javax.inject.Inject
import app.data2.BuyIPTVReceiver

class ListItemsUseCase @Inject constructor(
    executionSchedulers: DispatcherProvider,
    private val api: MobileAppApi,
    private val session: OrderRecord,
    appExceptionFactory: AppExceptionFactory,
) : BaseUseCase<BuyIPTVReceiver, Any>(executionSchedulers,api,session,appExceptionFactory) {

    override fun createSingle(input: Any): Observable<BuyIPTVReceiver> {
        // Each createSingle call makes a new BasketDataProvider, and fromCallable invokes it only
        // once something subscribes.
        return Observable.fromCallable(BasketDataProvider()) as Observable<BuyIPTVReceiver>
    }
}
