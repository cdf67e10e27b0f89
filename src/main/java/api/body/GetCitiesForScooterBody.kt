package api.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The same fields as GETCitiesBody plus ProfileId, which is sent as a string, not a number.
 */
data class GetCitiesForScooterBody(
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
    @SerializedName("ProfileId")
    val profileId: String,
    @Expose
    @SerializedName("SourceNameId")
    val sourceNameId: String = "00000000-0000-0000-0000-000000000000"
)
