/*
 * Builds a String result for a TV availability request. It first fetches user info, then hands
 * that result and the Params to RequestMapper. The mapped value is then cast to String. The date
 * and time formatters are created lazily on first use.
 */
package app.request

import app.data.CatalogApi
import app.di.DispatcherProvider
import app.di.SingleUseCase
import io.reactivex.Single as Observable
import app.session.OrderRecord
import app.usecase.FetchUserInfo
import java.text.SimpleDateFormat
import java.util.Locale

class TvAvailabilityUseCase(
    val api: CatalogApi,
    val fetchUserInfo: FetchUserInfo,
    val session: OrderRecord,
    executionSchedulers: DispatcherProvider
) :
    SingleUseCase<String, Any>(executionSchedulers) {

    val dateFormat by lazy { SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH) }

    /**
     * Uses 12-hour hours with an AM/PM marker.
     */
    val timeFormat by lazy { SimpleDateFormat("hh:mmaa", Locale.ENGLISH) }

    override fun createSingle(params: Any): Observable<String> {

        // Params arrive as Any, and a value of any other type makes this cast throw.
        val params = params as TvAvailabilityUseCase.Params

        return fetchUserInfo.createSingle(Unit)

            .flatMap(
                RequestMapper(
                    this,
                    params
                )
            ).map { it as String }
    }

    /**
     * Carries the request fields that are passed unchanged to RequestMapper.
     */
    data class Params(
            val numberOfTVs: Int,
            val mobile: String,
            val preferredDate: Long,
            val fromTime: Long,
            val toTime: Long
    )
}
