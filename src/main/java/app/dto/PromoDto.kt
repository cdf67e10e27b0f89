/*
 * Holds one promotion entry read by Gson: a required id plus an optional image and link.
 */
package app.dto

import com.google.gson.annotations.SerializedName as FieldAlias
import com.google.gson.annotations.Expose as JsonField

data class PromoDto(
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
