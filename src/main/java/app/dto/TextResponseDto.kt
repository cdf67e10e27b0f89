/*
 * Wraps one optional text value from a JSON response, defaulting to an empty string.
 */
package app.dto

import com.google.gson.annotations.SerializedName as FieldAlias
import com.google.gson.annotations.Expose as JsonField

data class TextResponseDto(
    @JsonField
    @FieldAlias("text")
    val text: String? = "",
)
