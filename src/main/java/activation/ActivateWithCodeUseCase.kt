/*
 * Submits a verification code to activate a smart card and emits the resulting managed accounts.
 * The request comes from ActivateRequestSupplier through defer. Errors pass through handleErrors,
 * and ListMapper turns the response into a list.
 */
package activation

import app.api.BaseUseCase
import app.di.DispatcherProvider
import app.error.AppExceptionFactory
import app.account.ListMapper
import app.data2.ManagedAccount
import io.reactivex.Single as RequestStream
import app.data.MobileAppApi
import app.session.OrderRecord

class ActivateWithCodeUseCase(executionSchedulers: DispatcherProvider,
                              val api: MobileAppApi,
                              val session: OrderRecord,
                              appExceptionFactory: AppExceptionFactory)
    : BaseUseCase<List<ManagedAccount>, ActivateWithCodeUseCase.Params>(executionSchedulers, api, session, appExceptionFactory) {

    override fun createSingle(params: Params): RequestStream<List<ManagedAccount>> {
        return defer(ActivateRequestSupplier(this, params)).handleErrors().map(ListMapper(5)) as RequestStream<List<ManagedAccount>>
    }

    /**
     * ActivateRequestFunction reads the code, smart card and email from these parameters.
     */
    data class Params(
            val code: String,
            val smartCard: String,
            val firstName: String,
            val lastName: String,
            val email: String
    )
}
