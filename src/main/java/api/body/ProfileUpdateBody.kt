/*
 * Request body that sends an updated profile; Gson serializes the ProfileDTO as a nested JSON
 * object under the Profile key, using ProfileDTO's own field mappings, beside the signed
 * credentials.
 */
package api.body

import app.api.response.ProfileDTO
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProfileUpdateBody(
    @Expose
    @SerializedName("Timestamp")
    val timestamp: String,
    @Expose
    @SerializedName("Signature")
    val signature: String,
    @Expose
    @SerializedName("AccessKey")
    val accessKey: String,
    @Expose
    @SerializedName("Profile")
    val profile: ProfileDTO,
    @Expose
    @SerializedName("SourceNameId")
    val sourceNameId: String = "00000000-0000-0000-0000-000000000000"
)
