/*
 * Pairs a flag with an id, both parsed by Gson into private constructor properties. Only equals,
 * hashCode and toString read them, so instances serve as value-compared keys.
 */
package app.api.response

import com.google.gson.annotations.SerializedName as FieldAlias
import com.google.gson.annotations.Expose as JsonField

class RenewablesSelectedDto(
    @JsonField
    @FieldAlias("IsChecked")
    private val isChecked: Boolean,
    @JsonField
    @FieldAlias("PackageId")
    private val packageId: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RenewablesSelectedDto) return false
        if (isChecked != other.isChecked) return false
        if (packageId != other.packageId) return false
        return true
    }

    // The boolean hashes as 1 or 0.
    override fun hashCode(): Int {
        // Worked example: isChecked true with packageId 5 gives 31 * 1 + 5 = 36, while false with
        // the same id gives 5.
        var result = if (isChecked) 1 else 0
        result = 31 * result + packageId.hashCode()
        return result
    }

    override fun toString(): String {
        return "RenewablesSelectedDTO(isChecked=$isChecked, packageId=$packageId)"
    }
}
