/*
 * Holds the Gson request that asks for IPTV account packages for a profile. It sends renewables,
 * options and receivers, typed from the package response classes, together with a duration and a
 * parent account.
 */
package api.body

import app.api.response.IptvAccountPackagesResponse
import app.api.response.RenewablesSelectedDto
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class IPTVAccountGETPackagesBody(

    @Expose @SerializedName("Timestamp") val timestamp: String,
    @Expose @SerializedName("Signature") val signature: String,
    @Expose @SerializedName("AccessKey") val accessKey: String,
    @Expose @SerializedName("ProfileId") val profileId: String,
    @Expose @SerializedName("ListRenewables") val listRenewables: List<RenewablesSelectedDto>,
    @Expose @SerializedName("DurationId") val durationId: Long?,
    @Expose @SerializedName("ListOfOptions") val ListOfOptions: List<IptvAccountPackagesResponse.IptvOption>,
    @Expose @SerializedName("ListOfReceivers") val ListOfReceivers: List<IptvAccountPackagesResponse.IptvReceiver>,
    @Expose @SerializedName("ParentAccountID") val ParentAccountID: Long?,
    @Expose @SerializedName("SourceNameId") private val sourceNameId: String = "YOUR_SOURCE_NAME_ID"
)
