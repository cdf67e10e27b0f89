/*
 * Maps any Throwable to an AppException. Existing AppExceptions pass through unchanged. HTTP
 * errors take their code, message and action from the parsed error body. I/O and JSON parse errors
 * get -1000 with the network message, and anything else gets -1002. The companion's suppressedCode
 * flag is process-wide state that the next HTTP error reads and clears.
 */
package app.error

import app.di.StringProvider
import app.dto.ErrorDTO
import app.logging.ErrorReporter
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.exception.AppException
import retrofit2.HttpException
import java.io.IOException
import javax.net.ssl.SSLHandshakeException

class AppExceptionFactory(
    strings: StringProvider,
    private val gson: Gson,
    private val logger: ErrorReporter
) {

    /**
     * Lazy, so each string resource is looked up only when a conversion first needs that message.
     */
    private val networkErrorMessage by lazy { strings.getString(R.string.error_network) }
    private val unexpectedErrorMessage by lazy { strings.getString(R.string.error_unexpected) }

    fun toAppException(throwable: Throwable): AppException = when (throwable) {
        is AppException -> throwable
        is HttpException -> {
            // Declared outside the try so the JsonSyntaxException handler can log the body that
            // failed to parse.
            var responseBody: String? = null
            try {
                // The flag is cleared before the body is read, so it affects only this one HTTP
                // error even if reading or parsing then fails.
                var code: Int? = if (suppressedCode) 13 else null
                suppressedCode = false
                val response = throwable.response()
                responseBody = response?.errorBody()?.string()
                val errorDTO = gson.fromJson(responseBody, ErrorDTO::class.java)
                // A forced 13 wins, then the DTO's code, then 0. With the flag unset and a null
                // DTO the result is 0.
                code = code ?: errorDTO?.code ?: 0
                val message = errorDTO?.message ?: unexpectedErrorMessage
                val action = errorDTO?.debugger
                AppException(code, message, action, throwable)
                    .also {
                        logger.log("Api call url:\n${response?.raw()?.request?.url}")
                        logger.recordException(it)
                    }
            } catch (e: IOException) {
                // -1001 marks an HTTP error whose body could not be read. The HttpException's own
                // message goes into the action slot.
                AppException(-1001, unexpectedErrorMessage, throwable.message, e).also {
                    logger.log("Api call url:\n${throwable.response()?.raw()?.request?.url}")
                    logger.recordException(it)
                }
            } catch (e: JsonSyntaxException) {
                AppException(-1001, unexpectedErrorMessage, throwable.message, e).also {
                    logger.log("Api call url:\n${throwable.response()?.raw()?.request?.url}")
                    logger.log("Api call response:\n$responseBody")
                    logger.recordException(it)
                }
            }
        }
        is IOException -> {
            // Only TLS handshake failures are recorded. Other I/O errors are converted without a
            // report.
            if (throwable is SSLHandshakeException) {
                logger.recordException(throwable)
            }
            AppException(-1000, networkErrorMessage, throwable.message, throwable)
        }
        is JsonParseException -> {
            logger.recordException(throwable)
            AppException(-1000, networkErrorMessage, throwable.message, throwable)
        }
        else -> {
            logger.recordException(throwable)
            AppException(-1002, unexpectedErrorMessage, throwable.message, throwable)
        }
    }

    companion object {
        // When set, the next HTTP error is reported with code 13; the flag is cleared on use.
        @JvmField
        var suppressedCode: Boolean = false
    }
}
