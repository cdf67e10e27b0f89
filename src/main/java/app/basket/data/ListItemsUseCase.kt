package app.basket.data

import app.api.BaseUseCase
import app.data.MobileAppApi
import app.di.DispatcherProvider
import app.error.AppExceptionFactory
import app.net.Observable
import app.session.OrderRecord
import javax.inject.Inject

class ListItemsUseCase @Inject constructor(
    executionSchedulers: DispatcherProvider,
    private val api: MobileAppApi,
    private val session: OrderRecord,
    appExceptionFactory: AppExceptionFactory,
) : BaseUseCase(executionSchedulers,api,session,appExceptionFactory) {

    /**
     * The input is ignored. Items come from BasketDataProvider alone, with no signed request and
     * no use of api or session here.
     */
    override fun buildUseCase(input: Any): Observable<List<BasketModel>> {
        return Observable.fromCallable(BasketDataProvider())
    }
}
