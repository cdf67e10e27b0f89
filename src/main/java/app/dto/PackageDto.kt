/*
 * Describes one package as Gson reads it from JSON, with a nested list of channel entries. Every
 * field carries Expose and SerializedName under local aliases, so Gson keeps it even when set to
 * honour only exposed fields.
 */
package app.dto

import com.google.gson.annotations.SerializedName as FieldAlias
import com.google.gson.annotations.Expose as JsonField

data class PackageDto(
    @JsonField @FieldAlias("id") val id: Long,
    @JsonField @FieldAlias("title") val title: String?,
    @JsonField @FieldAlias("description") val description: String?,
    @JsonField @FieldAlias("nbChannels") val nbChannels: String?,
    @JsonField @FieldAlias("oneMonthPrice") val oneMonthPrice: String?,
    @JsonField @FieldAlias("threeMonthsPrice") val threeMonthsPrice: String?,
    @JsonField @FieldAlias("sixMonthsPrice") val sixMonthsPrice: String?,
    @JsonField @FieldAlias("oneYearPrice") val oneYearPrice: String?,
    @JsonField @FieldAlias("image") val image: String?,
    @JsonField @FieldAlias("topHtmlText") val topHtmlText: String?,
    @JsonField @FieldAlias("bottomHtmlText") val bottomHtmlText: String?,
    @JsonField @FieldAlias("Channels") val channels: List<Channel>?,
) {

    /**
     * Each channel entry has a required numeric priority plus an optional title and image.
     */
    data class Channel(
        @JsonField @FieldAlias("priority") val priority: Long,
        @JsonField @FieldAlias("title") val title: String?,
        @JsonField @FieldAlias("image") val image: String?,
    )
}
