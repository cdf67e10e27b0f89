/*
 * Gson model of one mouhafaza with its id, name and nested caza list.
 */
package app.api.response

import com.google.gson.annotations.SerializedName as FieldAlias
import com.google.gson.annotations.Expose as JsonField

data class MouhafazaDto(

    @JsonField
    @FieldAlias("MouhafazaId")
    val mouhafazaId: Long,

    @JsonField
    @FieldAlias("MouhafazaName")
    val mouhafazaName: String,

    @JsonField
    @FieldAlias("ListCaza")
    val listCaza: List<CazaDTO>
) {
    /**
     * Returns only the name, replacing the data class's generated dump of all fields, so any list
     * or picker that renders items by toString shows just the name.
     */
    override fun toString(): String {
        return mouhafazaName
    }
}
