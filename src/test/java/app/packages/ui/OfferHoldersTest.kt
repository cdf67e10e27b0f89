/*
 * Checks OfferHolders' TV-count prices on a layout themed with the app's style, with no backend
 * involved. Each test sets the prices map, runs every holder's execute to bind its views, then
 * taps the TV options and reads the total text; the default amounts apply wherever the map gives
 * no price.
 */
package app.packages.ui

import android.view.ContextThemeWrapper
import android.widget.LinearLayout
import android.widget.TextView
import com.ixvadex.cablevision.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The installation offer's price rules: the TV count sets the total and the additional receivers. */
@RunWith(RobolectricTestRunner::class)
class OfferHoldersTest {

    private val layout = LinearLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    /**
     * prices is set before the holders execute, so they bind with it; an empty map leaves every
     * count at its fixed amount.
     */
    private fun offer(prices: Map<Int, Double>) = OfferHolders(layout).apply {
        this.prices = prices
        holders.forEach { it.execute() }
    }

    private fun tap(id: Int) = layout.findViewById<TextView>(id).performClick()

    private fun total() = layout.findViewById<TextView>(R.id.totalPriceText).text.toString()

    @Test
    fun tvCountSetsTotalAndOneReceiverPerExtraTv() {
        val offer = offer(emptyMap())
        tap(R.id.threeTVOption)
        // Three TVs cost 199.00 by default, and the receivers holder lists ids 1 and 2, one for
        // each TV beyond the first.
        assertEquals("$ 199.00", total())
        val receivers = offer.holders.filterIsInstance<OfferHolders.AdditionalReceiversHolder>().single()
        assertEquals(listOf(1L, 2L), receivers.receiverIds)
        tap(R.id.oneTVOption)
        assertEquals("$ 99.00", total())
        // With one TV there are no extra TVs, so the receiver list is empty.
        assertEquals(emptyList<Long>(), receivers.receiverIds)
    }

    @Test
    fun serverPricesTakeOverTheDefaults() {
        // Only the two-TV count gets a server price; 1234.5 shows with a thousands separator and
        // two decimals as $ 1,234.50.
        offer(mapOf(2 to 1234.5))
        assertEquals("$ 1,234.50", layout.findViewById<TextView>(R.id.twoTvOptionPrice).text.toString())
        tap(R.id.twoTVOption)
        assertEquals("$ 1,234.50", total())
        // A count the server gave no price for keeps its fixed amount.
        tap(R.id.fourTVOption)
        assertEquals("$ 249.00", total())
    }
}
