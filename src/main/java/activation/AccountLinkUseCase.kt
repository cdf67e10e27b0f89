/*
 * Sends a verification code for linking a smart card to the session's profile and emits a Boolean
 * result. The request comes from LinkRequestSupplier through defer, and the response then passes
 * through ErrorMapper.
 */
package activation

import app.api.BaseUseCase
import app.di.DispatcherProvider
import app.error.AppExceptionFactory
import app.account.ErrorMapper
import io.reactivex.Single as RequestStream
import app.data.MobileAppApi
import app.session.OrderRecord

class AccountLinkUseCase(executionSchedulers: DispatcherProvider,
                         val api: MobileAppApi,
                         val session: OrderRecord,
                         appExceptionFactory: AppExceptionFactory)
    : BaseUseCase<Boolean, AccountLinkUseCase.Params>(executionSchedulers, api, session, appExceptionFactory) {

    override fun createSingle(params: Params): RequestStream<Boolean> {
        // The unchecked cast assumes that ErrorMapper accepts any input and returns a Boolean
        // stream.
        return defer(LinkRequestSupplier(this, params)).flatMap(ErrorMapper(4) as io.reactivex.functions.Function<Any, RequestStream<Boolean>>)
    }

    data class Params(
            val selectedAccountSmartCard: String,
            val firstName: String,
            val lastName: String,
            val email: String
    )
}
