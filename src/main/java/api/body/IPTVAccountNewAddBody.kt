/*
 * Holds the Gson request that creates an IPTV account. It combines the username, password and
 * account name of the add body with the renewables, duration, options, receivers and parent
 * account of the packages body.
 */
package api.body

import app.api.response.IptvAccountPackagesResponse
import app.api.response.RenewablesSelectedDto
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class IPTVAccountNewAddBody(

    @Expose @SerializedName("Timestamp") val timestamp: String,
    @Expose @SerializedName("Signature") val signature: String,
    @Expose @SerializedName("AccessKey") val accessKey: String,
    @Expose @SerializedName("Username") val Username: String,
    @Expose @SerializedName("Password") val Password: String,
    @Expose @SerializedName("ProfileId") val ProfileId: String,
    @Expose @SerializedName("ListRenewables") val listRenewables: List<RenewablesSelectedDto>,
    @Expose @SerializedName("DurationId") val durationId: Long?,
    @Expose @SerializedName("ListOfOptions") val ListOfOptions: List<IptvAccountPackagesResponse.IptvOption>,
    @Expose @SerializedName("ListOfReceivers") val ListOfReceivers: List<IptvAccountPackagesResponse.IptvReceiver>,
    @Expose @SerializedName("ParentAccountID") val ParentAccountID: Long?,
    @Expose @SerializedName("AccountName") val AccountName: String,
    @Expose @SerializedName("SourceNameId") private val sourceNameId: String = "YOUR_SOURCE_NAME_ID"
)
