package app.basket.data

import app.api.BaseUseCase
import app.data.MobileAppApi
import app.di.DispatcherProvider
import app.error.AppExceptionFactory
import app.net.Observable
import app.session.OrderRecord
import javax.inject.Inject

class ListPackagesUseCase @Inject constructor(
    executionSchedulers: DispatcherProvider,
    private val api: MobileAppApi,
    private val session: OrderRecord,
    appExceptionFactory: AppExceptionFactory,
) : BaseUseCase(executionSchedulers,api,session,appExceptionFactory) {

    /**
     * The input is ignored, including any ListPackagesParams. The key comes only from
     * BasketIdKeyProvider, and no request is sent here.
     */
    override fun buildUseCase(input: Any): Observable<BasketKey> {
        return Observable.fromCallable(BasketIdKeyProvider())
    }

    class ListPackagesParams(val packageIds:List<Long>)
}
