package app.usecase

import app.di.DispatcherProvider
import app.di.SingleUseCase
import app.data2.NewsItem
import app.data.AppContentApi
import app.session.OrderRecord
import io.reactivex.Single as Observable
import java.text.SimpleDateFormat

class FetchNews(private val api: AppContentApi, private val session: OrderRecord, executionSchedulers: DispatcherProvider) :
    SingleUseCase<List<NewsItem>, Unit>(executionSchedulers) {

    // Formats news dates, e.g. "January 2 at 3:04 PM"
    val dateFormatter: SimpleDateFormat by lazy {
        // Built on first access and reused for every later news mapping of this instance.
        DateFormatFactory()
    }

    @Suppress("UNCHECKED_CAST")
    override fun createSingle(params: Unit): Observable<List<NewsItem>> {

        // ResponseMapper turns each news DTO into a NewsItem with its date formatted.
        return api.getNews(session.getUser()?.phone).map(app.account.ResponseMapper(3, this)) as Observable<List<NewsItem>>
    }
}
