package api.body

import app.api.response.AdditionalReceiversSelectedDto
import app.api.response.IptvAccountsSelectedDto
import app.api.response.RenewablesSelectedDto
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Request body for the calculator request.
 */
data class CalculatorGetBody(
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
    private val profileId: String?,
    @Expose
    @SerializedName("IsIptv")
    private val IsIptv: Boolean,
    @Expose
    @SerializedName("NumberOfTvs")
    private val numberOfTvs: Int,
    @Expose
    @SerializedName("ListRenewables")
    private val listRenewables: List<RenewablesSelectedDto>,
    @Expose
    @SerializedName("DurationId")
    private val durationId: Long?,
    @Expose
    @SerializedName("ListAdditionalReceivers")
    private val listAdditionalReceivers: List<AdditionalReceiversSelectedDto>,
    @Expose
    @SerializedName("ListIPTVAccounts")
    private val ListIPTVAccounts: List<IptvAccountsSelectedDto>,
    @Expose
    @SerializedName("SourceNameId")
    private val sourceNameId: String = "SOURCE_NAME_ID_PLACEHOLDER"
)
