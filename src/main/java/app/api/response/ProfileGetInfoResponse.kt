/*
 * Gson reply wrapping one ProfileDTO found under the Profile key.
 */
package app.api.response

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class ProfileGetInfoResponse(@a_2 @c_2("Profile") val profile: ProfileDTO) :
    BaseResponse()
