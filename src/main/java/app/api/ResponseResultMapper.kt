package app.api

import app.api.response.BaseResponse
import com.ixvadex.cablevision.exception.AppException

class ResponseResultMapper(val statusCode: Int?) : he.f<BaseResponse, de.d_2<BaseResponse>> {
    /**
     * Only an explicit false fails; a null success passes through. A given statusCode overrides
     * the body's code.
     */
    override fun apply(it: BaseResponse): de.d_2<BaseResponse> = when {
        it.success == false -> de.d_2.g(
            AppException(
                it.message.orEmpty(),
                it.exception,
                statusCode ?: it.code
            )
        )
        else -> de.d_2.i(it)
    }

}
