package app.inbox2

import app.data.AppContentApi
import app.di.DispatcherProvider
import app.di.SingleUseCase
import io.reactivex.Single as Observable
import app.session.OrderRecord

class InboxUseCase(
    private val api: AppContentApi,
    private val session: OrderRecord,
    executionSchedulers: DispatcherProvider,
) : SingleUseCase<Any, Unit>(executionSchedulers) {

    override fun createSingle(
        params: Unit,
    ): Observable<Any> {
        // With no signed-in user, the inbox is still requested, using an empty username.
        return api.getInbox(
            mobileNumber = session.getUser()?.phone ?: "",
        ).map { response ->
            response
        }
    }
}
