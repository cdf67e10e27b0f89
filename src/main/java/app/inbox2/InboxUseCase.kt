/*
 * Fetches the inbox items for the session's user as a one-shot Rx Single, run on the schedulers
 * handed to the base use case.
 */
package app.inbox2

import app.account.ErrorMapper
import app.data.AppContentApi
import com.ixvadex.cablevision.data.entity.InboxItem
import app.di.DispatcherProvider
import app.di.SingleUseCase
import io.reactivex.Single as Observable
import app.session.OrderRecord

class InboxUseCase(
    private val api: AppContentApi,
    private val session: OrderRecord,
    executionSchedulers: DispatcherProvider,
) : SingleUseCase<List<InboxItem>, Unit>(executionSchedulers) {

    override fun createSingle(
        params: Unit,
    ): Observable<List<InboxItem>> {
        // A missing user or phone falls back to an empty mobile number rather than an error; the
        // reply passes through ErrorMapper(2) and is cast to the item list.
        return api.getInbox(
            mobileNumber = session.getUser()?.phone ?: "",
        ).map(ErrorMapper(2)) as Observable<List<InboxItem>>
    }
}
