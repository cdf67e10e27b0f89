/*
 * Signed request body for fetching currencies; unlike the cities body it also carries ProfileId,
 * and SourceNameId keeps its constructor default unless a caller passes another value.
 */
package api.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetCurrenciesBody(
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
