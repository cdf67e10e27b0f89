package app.api.response

import y8.a_2
import y8.c_2

/**
 * profile is declared non-null, so readers do not null-check it.
 */
data class ProfileGETInfoResponse(@a_2 @c_2("Profile") val profile: ProfileDTO) :
    BaseResponse()
