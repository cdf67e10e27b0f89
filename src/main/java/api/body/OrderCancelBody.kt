/*
 * Holds the Gson request body for cancelling an order identified by SalesOrderId, TrackingOrderId
 * or both, each of which may be null.
 */
package api.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The secondary constructor takes salesOrderId first, while the primary constructor and the JSON
 * place it after ProfileId. Callers passing arguments by position must follow the secondary
 * constructor's order.
 */
data class OrderCancelBody private constructor(
    @Expose @SerializedName("Timestamp") val timestamp: String,
    @Expose @SerializedName("SourceNameId") val sourceNameId: String,
    @Expose @SerializedName("Signature") val signature: String,
    @Expose @SerializedName("AccessKey") val accessKey: String,
    @Expose @SerializedName("ProfileId") val profileId: String,
    @Expose @SerializedName("SalesOrderId") val salesOrderId: Long?,
    @Expose @SerializedName("TrackingOrderId") val trackingOrderId: String?
) {
    // The source name id is fixed for this client
    constructor(
        salesOrderId: Long?,
        timestamp: String,
        signature: String,
        accessKey: String,
        profileId: String,
        trackingOrderId: String?
    ) : this(
        timestamp, "YOUR_SOURCE_NAME_ID", signature, accessKey, profileId, salesOrderId, trackingOrderId
    )
}
