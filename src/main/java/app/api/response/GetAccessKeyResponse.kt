package app.api.response

import y8.a_2
import y8.c_2

/**
 * accessKey is non-null, while accessToken may be null.
 */
data class GetAccessKeyResponse(
    @c_2("AccessKey") @a_2 val accessKey: String,
    @c_2("AccessToken") @a_2 val accessToken: String?
) : BaseResponse()
