/*
 * Maps a reply to a Single that passes it through, or fails with an AppException when the reply
 * reports failure.
 */
package app.api

import app.api.response.BaseResponse
import com.ixvadex.cablevision.exception.AppException

class ResponseResultMapper(val statusCode: Int?) : io.reactivex.functions.Function<BaseResponse, io.reactivex.Single<BaseResponse>> {
    override fun apply(it: BaseResponse): io.reactivex.Single<BaseResponse> = when {
        // Only an explicit false fails; a null message becomes empty, and a non-null statusCode
        // replaces the reply's code.
        it.success == false -> io.reactivex.Single.error(
            AppException(
                it.message.orEmpty(),
                it.exception,
                statusCode ?: it.code
            )
        )
        else -> io.reactivex.Single.just(it)
    }

}
