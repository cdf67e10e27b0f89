package orders.ui

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.orders.TrackYourOrderParentFragment
import java.util.Locale

/**
 * Tab titles of the orders pager (the orders branch of the merged `app.wiring.UiCallbackDispatcher`):
 * the title of the tab's [OrderStatus], upper-cased in English; a position with no status stays
 * without text.
 */
class OrdersTabTitles(private val fragment: TrackYourOrderParentFragment) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val status = OrderStatus.values().getOrNull(position) ?: return
        val title = when (status) {
            OrderStatus.PENDING -> fragment.getString(R.string.pending)
            OrderStatus.COMPLETED -> fragment.getString(R.string.completed)
        }
        tab.text = title.uppercase(Locale.ENGLISH)
    }
}
