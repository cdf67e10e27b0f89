/*
 * Minimal signed request body for fetching cities: only Timestamp, Signature and AccessKey plus a
 * defaulted SourceNameId, with no profile field.
 */
package api.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetCitiesBody(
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
    @SerializedName("SourceNameId")
    val sourceNameId: String = "00000000-0000-0000-0000-000000000000"
)
