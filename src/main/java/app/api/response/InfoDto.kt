/*
 * Holds one title and value pair of optional strings, compared and hashed by value.
 */
package app.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InfoDto {

    @Expose
    @SerializedName("Title")
    var title: String? = null

    @Expose
    @SerializedName("Value")
    var value: String? = null

    override fun toString(): String {
        return "InfoDTO(title=$title, value=$value)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InfoDto) return false

        if (title != other.title) return false
        if (value != other.value) return false

        return true
    }

    /**
     * Null fields add 0, so an instance with both fields null hashes to 0 and equals any other
     * all-null InfoDto.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }
}
