package app.api.response

import y8.a_2
import y8.c_2

/**
 * subjectsList is declared non-null, unlike most lists in these responses.
 */
data class GetSubjectsResponse(
    @c_2("SubjectsList") @a_2 val subjectsList: List<SubjectDto>
) :
    BaseResponse()
