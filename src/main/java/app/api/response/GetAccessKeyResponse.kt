/*
 * Gson reply carrying a non-null access key and an optional access token.
 */
package app.api.response

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class GetAccessKeyResponse(
    @c_2("AccessKey") @a_2 val accessKey: String,
    @c_2("AccessToken") @a_2 val accessToken: String?
) : BaseResponse()
