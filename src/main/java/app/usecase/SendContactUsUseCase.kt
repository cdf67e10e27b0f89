/*
 * Sends the contact form in two steps. First fetchUserInfo loads the User; then RequestFunction,
 * built from this use case, the params and 1, is applied to it. Its result is mapped to Unit, so
 * callers learn only whether it succeeded or failed. SendContactUsSupplier builds the
 * RequestSupport call from a use case, the same params and a User, and it reads the session,
 * repository and package name through that use case.
 */
package app.usecase

import api.body.RequestSupportBody
import app.account.RequestFunction
import app.api.BaseUseCase
import app.api.response.EmptyResponse12
import app.data.MobileAppApi
import app.data2.User
import app.di.DispatcherProvider
import app.error.AppExceptionFactory
import app.session.OrderRecord
import app.util.SignatureHelper
import io.reactivex.Single as Observable

/**
 * Sends the contact form: with the signed-in user's phone and email, RequestFunction sends the
 * support request; the stream emits Unit.
 */
class SendContactUsUseCase(
    executionSchedulers: DispatcherProvider,
    private val api: MobileAppApi,
    private val session: OrderRecord,
    exceptionFactory: AppExceptionFactory,
    private val fetchUserInfo: FetchUserInfo
) : BaseUseCase<Unit, SendContactUsUseCase.Params>(executionSchedulers, api, session, exceptionFactory) {

    /**
     * RequestFunction is cast to a Function from User to Single<Any> so that it fits flatMap, and
     * map {} then discards the response.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createSingle(params: Params): Observable<Unit> =
        fetchUserInfo.createSingle(Unit)
            .flatMap(RequestFunction(this, params, 1) as io.reactivex.functions.Function<User, Observable<Any>>).map { }

    data class Params(val subjectId: Long, val receiverId: Long, val message: String)
}

/**
 * The RequestSupport request of SendContactUsUseCase.
 */
class SendContactUsSupplier(
    private val useCase: SendContactUsUseCase,
    private val params: SendContactUsUseCase.Params,
    private val user: User
) : () -> Observable<EmptyResponse12> {
    override fun invoke(): Observable<EmptyResponse12> = useCase.withCurrentTimestamp { timestamp ->
        val session = useCase.internalSession
        // The signature covers the package name, the timestamp, session.amount, session.statusText
        // and the subject id as decimal text, so subject 12 appends "12" at the end. The receiver,
        // message, phone and email are sent but not signed.
        useCase.repository.requestSupport(
            RequestSupportBody(
                timestamp,
                SignatureHelper.sign(useCase.packageName, timestamp, session.amount, session.statusText, params.subjectId.toString()),
                session.amount,
                params.subjectId,
                params.message,
                params.receiverId,
                session.date,
                user.phone,
                user.email
            )
        )
    }
}
