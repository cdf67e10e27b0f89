package api.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Request body for fetching a profile's pending orders.
 */
data class ProfileGetPendingOrdersBody(
    @Expose
    @SerializedName("Timestamp")
    private val timestamp: String,

    @Expose
    @SerializedName("Signature")
    private val signature: String,

    @Expose
    @SerializedName("AccessKey")
    private val accessKey: String,

    @Expose
    @SerializedName("ProfileId")
    private val profileId: String,
    @Expose
    @SerializedName("SourceNameId")
    private val sourceNameId: String = "SOURCE_NAME_ID_PLACEHOLDER"
)
