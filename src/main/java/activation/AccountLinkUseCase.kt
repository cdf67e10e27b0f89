package activation

import app.api.BaseUseCase
import app.di.DispatcherProvider
import app.error.AppExceptionFactory
import app.account.ErrorMapper
import net.RequestStream
import app.data.MobileAppApi
import app.session.OrderRecord

class AccountLinkUseCase(executionSchedulers: DispatcherProvider,
                         val api: MobileAppApi,
                         val session: OrderRecord,
                         appExceptionFactory: AppExceptionFactory)
    : BaseUseCase<AccountLinkUseCase.Params, Boolean>(executionSchedulers, api, session, appExceptionFactory) {

    override fun buildUseCase(params: Params): RequestStream<Boolean> {
        // The request is built by LinkRequestSupplier from the mobile number; failures pass
        // through ErrorMapper(4).
        return defer(LinkRequestSupplier(this, params)).chainWith(ErrorMapper(4))
    }

    /**
     * selectedAccountSmartCard is sent as the account number and is one of the hashed values.
     */
    data class Params(
            val selectedAccountSmartCard: String,
            val firstName: String,
            val lastName: String,
            val email: String
    )
}
