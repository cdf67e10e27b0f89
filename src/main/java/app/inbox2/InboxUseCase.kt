package app.inbox2

import app.data.AppContentApi
import app.di.DispatcherProvider
import app.di.SingleUseCase
import app.net.Observable
import app.session.OrderRecord

class InboxUseCase(
    private val api: AppContentApi,
    private val session: OrderRecord,
    executionSchedulers: DispatcherProvider,
) : SingleUseCase<Unit>(executionSchedulers) {

    override fun createSingle(
        params: Unit,
    ): Observable<*> {
        // With no signed-in user, the inbox is still requested, using an empty username.
        return api.getInbox(
            username = session.user?.username ?: "",
        ).map { response ->
            response
        }
    }
}
