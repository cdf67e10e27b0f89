/*
 * Gson reply listing SubjectDto entries under SubjectsList, typed as a non-null list.
 */
package app.api.response

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class GetSubjectsResponse(
    @c_2("SubjectsList") @a_2 val subjectsList: List<SubjectDto>
) :
    BaseResponse()
