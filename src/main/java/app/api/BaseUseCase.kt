/*
 * Base for single-result use cases that call MobileAppApi. Subclasses wrap request building in
 * defer or execute, which hand any stream error to ResponseMapper together with this use case and
 * the block. They pipe replies through handleErrors, which turns a reply whose success is false
 * into a failed stream. withCurrentTimestamp supplies the current time as text.
 */
package app.api

import app.api.response.BaseResponse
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
     * The app's package name; requests sign it.
     */
    val packageName = "com.ixvadex.cablevision"

    /**
     * Built from DateFormatSupplier on the first read of value; Kotlin's default lazy is
     * synchronized, so each use case gets exactly one formatter.
     */
    val dateFormatter = lazy(DateFormatSupplier.instance)

    /**
     * block runs when defer is called, not on subscribe; errors from the Single it returns go to a
     * ResponseMapper built from this use case, block and 0.
     */
    fun <R> defer(block: () -> io.reactivex.Single<R>): io.reactivex.Single<R> =
        block().onErrorResumeNext(ResponseMapper(this, block, 0) as io.reactivex.functions.Function<Throwable, io.reactivex.Single<R>>)

    /**
     * A reply with Success false fails the stream with its AppException; forcedCode, when given,
     * replaces the reply's code.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmOverloads
    fun <R> io.reactivex.Single<R>.handleErrors(forcedCode: Int? = null): io.reactivex.Single<R> =
        flatMap { ResponseResultMapper(forcedCode).apply(it as BaseResponse) }.map { it as R }

    /**
     * defer for a request that a Java lambda class builds.
     */
    @Suppress("UNCHECKED_CAST")
    fun execute(block: () -> Any?): io.reactivex.Single<Any> = defer { block() as io.reactivex.Single<Any> }

    /**
     * No forced code is given, so a resulting AppException carries the reply's own code.
     */
    fun <R : BaseResponse> noCodeSingle(single: io.reactivex.Single<R>): io.reactivex.Single<R> = single.handleErrors()

    fun <R> withCurrentTimestamp(block: (String) -> R): R {
        val formattedDateTime = dateFormatter.value.format(Calendar.getInstance().time)
        return block(formattedDateTime)
    }

    class DateFormatSupplier : () -> SimpleDateFormat {
        companion object {
            val instance = DateFormatSupplier()
        }

        override fun invoke(): SimpleDateFormat {
            // hh with aa gives a 12-hour clock and an English AM/PM marker, so 14:05:09.120
            // formats as 02:05:09.120 PM.
            return SimpleDateFormat("yyyy-MM-dd hh:mm:ss.SSS aa", Locale.ENGLISH)
        }
    }
}
