/*
 * Holds the Android version string and force-update flag from a settings reply. Equality and hash
 * use both.
 */
package app.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SettingsDto {

    /**
     * Reading this lateinit property, including through equals, hashCode or toString, throws until
     * the JSON supplies android_version.
     */
    @Expose
    @SerializedName("android_version")
    lateinit var androidVersion: String

    /**
     * Stays false when the key is absent and the no-argument constructor has run.
     */
    @Expose
    @SerializedName("android_force_update")
    var androidForceUpdate: Boolean = false

    override fun toString(): String {
        return "SettingsDTO(androidVersion=$androidVersion, androidForceUpdate=$androidForceUpdate)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SettingsDto) return false

        if (androidVersion != other.androidVersion) return false
        if (androidForceUpdate != other.androidForceUpdate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = androidVersion.hashCode()
        result = 31 * result + (if (androidForceUpdate) 1 else 0)
        return result
    }
}
