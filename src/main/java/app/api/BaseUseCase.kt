package app.api

import app.data.MobileAppApi
import app.di.DispatcherProvider
import app.di.SingleUseCase
import app.error.AppExceptionFactory
import app.session.OrderRecord
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

abstract class BaseUseCase<T, Params>(
    executionSchedulers: DispatcherProvider,
    val repository: MobileAppApi,
    val internalSession: OrderRecord,
    val appExceptionFactory: AppExceptionFactory
) : SingleUseCase<T, Params>(executionSchedulers) {

    /**
     * Built on first use, then reused for this use case instance.
     */
    val dateFormatter = lazy(DateFormatSupplier.instance)

    /**
     * block runs right away here and is also handed to ResponseMapper.
     */
    fun <R> defer(block: () -> de.d_2<R>): de.d_2<R> =
        ne.s_2(block(), ResponseMapper(this, block, 0))

    fun <R> withCurrentTimestamp(block: (String) -> R): R {
        // Calendar.getInstance() uses the device's default time zone.
        val formattedDateTime = dateFormatter.value.format(Calendar.getInstance().time)
        return block(formattedDateTime)
    }

    class DateFormatSupplier : () -> SimpleDateFormat {
        companion object {
            val instance = DateFormatSupplier()
        }

        override fun invoke(): SimpleDateFormat {
            // hh is a 12-hour clock, so aa adds the AM/PM marker; Locale.ENGLISH keeps that marker
            // in English.
            return SimpleDateFormat("yyyy-MM-dd hh:mm:ss.SSS aa", Locale.ENGLISH)
        }
    }
}
