/*
 * Gson model pairing an optional additionalReceiversId with one checked flag per packageId; each
 * JSON key comes from the SerializedName alias, so renaming a Kotlin property leaves the wire name
 * unchanged.
 */
package app.api.response

import com.google.gson.annotations.SerializedName as FieldAlias
import com.google.gson.annotations.Expose as JsonField

data class AdditionalReceiversSelectedDto(

    @JsonField
    @FieldAlias("AdditionalReceiversId")
    val additionalReceiversId: Long?,

    @JsonField
    @FieldAlias("Packages")
    val packages: List<PackageSelection>
) {

    data class PackageSelection(

        @JsonField
        @FieldAlias("IsChecked")
        val isChecked: Boolean,

        @JsonField
        @FieldAlias("PackageId")
        val packageId: Long
    )
}
