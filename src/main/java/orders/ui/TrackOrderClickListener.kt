package orders.ui

import android.content.Intent
import android.view.View
import app.api.response.OrderGetDetailsResponse
import com.ixvadex.cablevision.features.orders.TrackOrderStatusActivity
import com.ixvadex.cablevision.features.orders.TrackYourOrderDetailsFragment

/**
 * The details screen's Track button (kind 3 of the missing merged `account.TrackOrderClickListener`):
 * opens the live status of the order under its tracking id.
 */
class TrackOrderClickListener(
    private val fragment: TrackYourOrderDetailsFragment,
    private val details: OrderGetDetailsResponse
) : View.OnClickListener {
    override fun onClick(view: View) {
        val intent = Intent(fragment.requireContext(), TrackOrderStatusActivity::class.java)
            .putExtra("key__job_id", details.orderInfo?.trackingOrderId)
        fragment.startActivity(intent)
    }
}
