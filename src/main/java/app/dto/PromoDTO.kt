package app.dto

import json.FieldAlias
import json.JsonField

/**
 * Only id is required; image and link may be null.
 */
data class PromoDTO(
    @JsonField
    @FieldAlias("id")
    val id: Long,
    @JsonField
    @FieldAlias("image")
    val image: String?,
    @JsonField
    @FieldAlias("link")
    val link: String?,
)
