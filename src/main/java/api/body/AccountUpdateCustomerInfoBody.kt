package api.body

import app.api.response.CustomerInfoDTO
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Request body for updating an account's customer info.
 */
data class AccountUpdateCustomerInfoBody(
    @Expose
    @SerializedName("Timestamp")
    private val timeStamp: String,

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
    @SerializedName("AccountId")
    private val accountId: Long,

    @Expose
    @SerializedName("CustomerInfo")
    private val customerInfo: CustomerInfoDTO,
    @Expose
    @SerializedName("SourceNameId")
    private val sourceNameId: String = "SOURCE_NAME_ID_PLACEHOLDER"
)
