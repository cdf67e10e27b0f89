package app.usecase

import app.di.DispatcherProvider
import app.di.SingleUseCase
import app.data.AppContentApi
import app.session.OrderRecord
import io.reactivex.Single as Observable
import java.text.SimpleDateFormat

class FetchNews(private val api: AppContentApi, private val session: OrderRecord, executionSchedulers: DispatcherProvider) :
    SingleUseCase<Any, Unit>(executionSchedulers) {

    // Formats news dates, e.g. "January 2 at 3:04 PM"
    val dateFormatter: SimpleDateFormat by lazy {
        // Built on first access and reused for every later news mapping of this instance.
        DateFormatFactory()
    }

    override fun createSingle(params: Unit): Observable<Any> {

        // ResponseMapper turns each news DTO into a NewsItem with its date formatted.
        return api.getNews(session.getUser()?.phone).map(app.account.ResponseMapper(3, this))
    }
}
