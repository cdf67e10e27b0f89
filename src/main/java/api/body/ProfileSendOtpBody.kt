package api.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Request body for sending an OTP to a mobile number.
 */
data class ProfileSendOtpBody(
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
    @SerializedName("Mobile")
    private val mobile: String,

    @Expose
    @SerializedName("Message")
    private val message: String? = "Your OTP is",

    @Expose
    @SerializedName("SendTo")
    private val sendTo: String? = null,
    @Expose
    @SerializedName("SourceNameId")
    private val sourceNameId: String = "SOURCE_NAME_ID_PLACEHOLDER"
)
