package api.body

import app.api.response.AdditionalReceiversSelectedDto
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Request body for adding slave receivers to an account.
 */
data class AddSlaveBody(
    @Expose
    @SerializedName("AccountId")
    private val accountId: Long,
    @Expose
    @SerializedName("ListAdditionalReceivers")
    private val listAdditionalReceivers: List<AdditionalReceiversSelectedDto>,
    @Expose
    @SerializedName("AccessKey")
    private val accessKey: String?,
    @Expose
    @SerializedName("Timestamp")
    private val timestamp: String?,
    @Expose
    @SerializedName("Signature")
    private val signature: String?,
    @Expose
    @SerializedName("ProfileId")
    private val profileId: String?,
    @Expose
    @SerializedName("SourceNameId")
    private val sourceNameId: String? = "SOURCE_NAME_ID_PLACEHOLDER"
)
