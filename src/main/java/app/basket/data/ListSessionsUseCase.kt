/*
 * Emits the SuccessMessage produced by a SuccessMessageProvider; the input is ignored and neither
 * api nor session is touched.
 */
package app.basket.data

import app.api.BaseUseCase
import app.data.MobileAppApi
import app.di.DispatcherProvider
import app.error.AppExceptionFactory
import io.reactivex.Single as Observable
import app.session.OrderRecord
import javax.inject.Inject
import kotlin.String as SuccessMessage

class ListSessionsUseCase @Inject constructor(
    executionSchedulers: DispatcherProvider,
    private val api: MobileAppApi,
    private val session: OrderRecord,
    appExceptionFactory: AppExceptionFactory,
) : BaseUseCase<SuccessMessage, Any>(executionSchedulers,api,session,appExceptionFactory) {

    override fun createSingle(input: Any): Observable<SuccessMessage> {
        // A new provider is created per call, and fromCallable invokes it only on subscription,
        // emitting its result or the exception it throws.
        return Observable.fromCallable(SuccessMessageProvider()) as Observable<SuccessMessage>
    }

    class ListSessionsParams()
}
