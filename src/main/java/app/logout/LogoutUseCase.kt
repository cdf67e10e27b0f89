/*
 * Runs the content API's logout first, then flat-maps its result through a MultiFunction built
 * with 2 and this use case.
 */
package app.logout

import app.account.MultiFunction
import app.api.BaseUseCase
import app.data.AppContentApi
import app.data.MobileAppApi
import app.di.DispatcherProvider
import app.error.AppExceptionFactory
import app.session.OrderRecord
import io.reactivex.Single as d_2

class LogoutUseCase(val api: MobileAppApi,
                    val ixvadexApi: AppContentApi,
                    val session: OrderRecord,
                    appExceptionFactory: AppExceptionFactory,
                    executionSchedulers: DispatcherProvider) : BaseUseCase<Any, Unit>(executionSchedulers, api, session, appExceptionFactory) {

    /**
     * A missing user or phone sends an empty string instead of skipping the call.
     */
    override fun createSingle(params: Unit): d_2<Any> =
        ixvadexApi.logout(session.getUser()?.phone ?: "")
            .flatMap(MultiFunction(2, this) as io.reactivex.functions.Function<Unit, d_2<Any>>)
}
