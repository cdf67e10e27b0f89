package app.api.response

import json.FieldAlias
import json.JsonField

data class SubjectDto(

    @JsonField
    @FieldAlias("SubjectId")
    val subjectId: Long,

    @JsonField
    @FieldAlias("Title")
    val title: String?
) {
    /**
     * The text form is the title, or an empty string when title is null.
     */
    override fun toString(): String {
        return title ?: ""
    }
}
