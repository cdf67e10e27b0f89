package app.dto

import json.FieldAlias
import json.JsonField

/**
 * Defaults text to an empty string, but null is still allowed.
 */
data class TextResponseDTO(
    @JsonField
    @FieldAlias("text")
    val text: String? = "",
)
