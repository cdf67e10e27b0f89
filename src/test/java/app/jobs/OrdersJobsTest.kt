package app.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import app.BackendGraph
import app.Host
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.home.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import androidx.viewpager2.widget.ViewPager2
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.backend.BackendStandIn

/** Issue 13's jobs run from the signed-in start: orders, distributors, channels, inbox, saved cards, promotions. */
@RunWith(RobolectricTestRunner::class)
class OrdersJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun settings() = Host.settings()

        fun texts(v: View): List<String> = when (v) {
            is TextView -> if (v.isShown && v.text.isNotEmpty()) listOf(v.text.toString()) else emptyList()
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
    }

    @Before
    fun backend() = Host.backend()

    @After
    fun stop() = BackendStandIn.stop()

    private fun main(): MainActivity {
        BackendGraph().signIn()
        return Host.launch(MainActivity::class.java)
    }

    private fun follow(from: android.app.Activity): android.app.Activity {
        val next = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<android.app.Activity>, next).setup().get().also { Host.idle(3000) }
    }

    /** The account screen of the signed-in start, as the drawer's My account opens it. */
    private fun account(): MainActivity = main().also {
        it.findNavController(R.id.nav_host_main).navigate(R.id.myAccountFragment)
        Host.idle()
    }

    /** The orders screen, as My account's Track your order opens it. */
    private fun trackYourOrder(): android.app.Activity = account().let {
        it.findViewById<View>(R.id.trackYourOrderLayout).performClick()
        follow(it)
    }

    /** Picks the tab's order at [position] in the orders screen, which opens its details. */
    private fun openOrder(orders: android.app.Activity, tab: Int, position: Int) {
        orders.findViewById<TabLayout>(R.id.tabs).getTabAt(tab)!!.select()
        Host.idle()
        val pager = orders.findViewById<ViewPager2>(R.id.ordersVP)
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(tab)!!.itemView
        page.findViewById<RecyclerView>(R.id.ordersRV).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        Host.idle(3000)
    }

    @Test
    fun trackYourOrderShowsPendingAndCompletedTabs() {
        val orders = trackYourOrder()
        assertTrue(texts(orders.window.decorView).containsAll(listOf("PENDING", "COMPLETED", "Dish installation for Bedroom TV", "Renewal of Home", "Amount 133.00 USD")))
        // A completed order: its smart card's lines and total, and no cancel.
        openOrder(orders, 1, 0)
        val completed = texts(orders.window.decorView)
        assertTrue(completed.containsAll(listOf("Renewal of Bedroom TV", "100200300401", "Bedroom TV: Family, 1 month", "Total", "12.50 USD")))
        assertFalse(completed.contains("Cancel order"))
        orders.onBackPressed()
        Host.idle(3000)
        assertTrue(texts(orders.window.decorView).containsAll(listOf("Renewal of Bedroom TV", "Status Completed")))
        // The pending renewal is cancelled; Close on the reply goes back to a pending list without it.
        openOrder(orders, 0, 1)
        assertTrue(texts(orders.window.decorView).containsAll(listOf("100200300400", "Family, 3 months", "Bedroom TV: Family, 3 months", "133.00 USD")))
        orders.findViewById<View>(R.id.cancelOrderButton1).performClick()
        Host.idle(3000)
        val reply = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(texts(reply.window!!.decorView).contains("Your order was cancelled"))
        reply.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Host.idle(3000)
        val pending = texts(orders.window.decorView)
        assertTrue(pending.contains("Dish installation for Bedroom TV"))
        assertFalse(pending.contains("Renewal of Home"))
    }

    @Test
    fun trackedOrderOpensItsStatusScreenWithTheNotTrackablePanel() {
        val orders = trackYourOrder()
        openOrder(orders, 0, 0)
        val track = orders.findViewById<View>(R.id.trackOrderButton)
        assertTrue(track.isShown)
        track.performClick()
        assertTrue(texts(follow(orders).window.decorView).contains("This order cannot be tracked yet."))
    }

    @Test
    fun myCardsOpensSavedCards() {
        val main = account()
        main.findViewById<View>(R.id.myCardsLayout).performClick()
        val cards = follow(main)
        assertEquals(listOf("Manage my cards", "**** **** **** 4242", "Delete", "**** **** **** 5454", "Delete"), texts(cards.window.decorView))
        // No keeps the card; Yes removes it.
        for ((button, left) in listOf(DialogInterface.BUTTON_NEGATIVE to 2, DialogInterface.BUTTON_POSITIVE to 1)) {
            cards.findViewById<RecyclerView>(R.id.cardsRV).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.deleteButton).performClick()
            Host.idle()
            val confirm = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(texts(confirm.window!!.decorView).contains("Do you want to remove this card?"))
            confirm.getButton(button).performClick()
            Host.idle(3000)
            assertEquals(left, cards.findViewById<RecyclerView>(R.id.cardsRV).adapter?.itemCount)
        }
        assertEquals(listOf("Manage my cards", "**** **** **** 5454", "Delete"), texts(cards.window.decorView))
    }

    @Test
    fun osnStreamCodeIsCheckedThenBackToPromotions() {
        val main = account()
        main.findViewById<View>(R.id.myPromotionsLayout).performClick()
        Host.idle()
        main.findViewById<View>(R.id.osnStreamButton).performClick()
        Host.idle(3000)
        main.findViewById<View>(R.id.receivers).performClick()
        Host.idle()
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(texts(picker.window!!.decorView).contains("Home / 100200300400"))
        shadowOf(picker.listView).performItemClick(0)
        Host.idle()
        for ((id, text) in listOf(R.id.firstNameLayout to "Rami", R.id.lastNameLayout to "Haddad", R.id.emailLayout to "rami@mail.example"))
            main.findViewById<TextInputLayout>(id).editText!!.setText(text)
        main.findViewById<View>(R.id.submitButton).performClick()
        Host.idle(3000)
        val activated = "Your OSN streaming promotion is active."
        for (code in listOf("0000", BackendStandIn.sentCode("rami@mail.example"))) {
            main.findViewById<TextInputLayout>(R.id.pinView).editText!!.setText(code)
            main.findViewById<View>(R.id.verifyButton).performClick()
            Host.idle(3000)
            assertEquals(code != "0000", texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(activated))
        }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Host.idle()
        assertEquals(R.id.myPromotionsFragment, main.findNavController(R.id.nav_host_main).currentDestination?.id)
    }

    @Test
    fun channelsAndDistributorsListsFill() {
        val main = main()
        val bar = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        bar.selectedItemId = R.id.channelsFragment
        Host.idle(3000)
        assertEquals(12, main.findViewById<RecyclerView>(R.id.channelsRV).adapter?.itemCount)
        bar.selectedItemId = R.id.distributorsFragment
        Host.idle(3000)
        assertEquals(6, main.findViewById<RecyclerView>(R.id.distributorsRV).adapter?.itemCount)
    }
}
