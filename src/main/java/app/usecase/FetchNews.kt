package app.usecase

import app.di.DispatcherProvider
import app.di.SingleUseCase
import app.data.AppContentApi
import app.session.OrderRecord
import app.net.Observable
import java.text.SimpleDateFormat

class FetchNews(private val api: AppContentApi, private val session: OrderRecord, executionSchedulers: DispatcherProvider) :
    SingleUseCase<Unit, Any>(executionSchedulers) {

    // Formats news dates, e.g. "January 2 at 3:04 PM"
    val dateFormatter: SimpleDateFormat by lazy {
        // Built on first access and reused for every later news mapping of this instance.
        DateFormatFactory()
    }

    override fun createSingle(params: Unit): Observable<Any> {

        // Title, description and creation date are forced non-null; a news item missing any of
        // them throws.
        return api.getNews(session.getUser()?.phone).map {
            it.news.map { news ->
                NewsDto(title = news.title!!, content = news.Description!!,
                    date = Utils.getDateTime(news.CreatedDate!!, Config.API_DATE_FORMAT, dateFormatter).replace("' if '", "' | '"))
            }
        }
    }
}
