/*
 * Gson model of one subject, an id with an optional title.
 */
package app.api.response

import com.google.gson.annotations.SerializedName as FieldAlias
import com.google.gson.annotations.Expose as JsonField

data class SubjectDto(

    @JsonField
    @FieldAlias("SubjectId")
    val subjectId: Long,

    @JsonField
    @FieldAlias("Title")
    val title: String?
) {
    /**
     * Returns an empty string for a null title, so text rendered through toString never shows
     * null.
     */
    override fun toString(): String {
        return title ?: ""
    }
}
