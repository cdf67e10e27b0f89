package app.access

import android.app.Application
import app.account.MultiFunction
import app.api.BaseUseCase
import app.api.response.SettingsDto
import app.data.AppContentApi
import app.data.MobileAppApi
import app.di.DispatcherProvider
import app.error.AppExceptionFactory
import app.session.OrderRecord
import io.reactivex.functions.Function
import io.reactivex.Single as Observable

/**
 * At start: reads the app settings (an update the user must or may install fails the stream),
 * then fetches a new access key and token into the session (MultiFunction kind 1).
 */
class FetchAccessUseCase(
    executionSchedulers: DispatcherProvider,
    api: MobileAppApi,
    private val contentApi: AppContentApi,
    @JvmField val session: OrderRecord,
    appExceptionFactory: AppExceptionFactory,
    @JvmField val application: Application
) : BaseUseCase<Unit, FetchAccessUseCase.Params>(executionSchedulers, api, session, appExceptionFactory) {

    @Suppress("UNCHECKED_CAST")
    override fun createSingle(params: Params): Observable<Unit> =
        contentApi.getSettings().flatMap(MultiFunction(1, this) as Function<SettingsDto, Observable<Unit>>)

    data class Params(val accessTokenRequired: Boolean)
}
