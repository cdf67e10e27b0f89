/*
 * Holds the Gson request body for fetching an order's details, identified by SalesOrderId or
 * TrackingOrderId, both of which are nullable.
 */
package api.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * SalesOrderId is a String here, so it is sent as a JSON string. The secondary constructor keeps
 * the primary order and only inserts the fixed SourceNameId second.
 */
data class OrderGetDetailsBody private constructor(
    @Expose @SerializedName("Timestamp") val timestamp: String,
    @Expose @SerializedName("SourceNameId") val sourceNameId: String,
    @Expose @SerializedName("Signature") val signature: String,
    @Expose @SerializedName("AccessKey") val accessKey: String,
    @Expose @SerializedName("ProfileId") val profileId: String,
    @Expose @SerializedName("SalesOrderId") val salesOrderId: String?,
    @Expose @SerializedName("TrackingOrderId") val trackingOrderId: String?
) {
    // The source name id is fixed for this client
    constructor(
        timestamp: String,
        signature: String,
        accessKey: String,
        profileId: String,
        salesOrderId: String?,
        trackingOrderId: String?
    ) : this(
        timestamp, "YOUR_SOURCE_NAME_ID", signature, accessKey, profileId, salesOrderId, trackingOrderId
    )
}
