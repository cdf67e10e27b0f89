/*
 * Tests the signed-in app's jobs in Robolectric against BackendStandIn. main() signs in through
 * BackendGraph and launches MainActivity, and account(), trackYourOrder() and follow() walk from
 * there to the account screen, the orders screen and whatever activity the last click started.
 * Screens are read through texts(), which flattens the shown, non-empty texts of a view tree in
 * child order, so each expected list is row texts in screen order. RecyclerView rows past the
 * first are read only after laidOut() gives the list a full-size layout, and maps are reached
 * through map(), which waits for getMapAsync. Each test gets its own backend, stopped after it.
 */
package app.jobs

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import app.BackendGraph
import app.Host
import app.data2.Distributor
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.home.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import androidx.viewpager2.widget.ViewPager2
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.ixvadex.cablevision.ui.spinner.MaterialSpinner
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

/** Jobs run from the signed-in start: orders, distributors, channels, inbox, saved cards, promotions. */
@RunWith(RobolectricTestRunner::class)
class OrdersJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun settings() = Host.settings()

        /**
         * Depth-first in child order; a TextView counts only when shown and not empty. Buttons and
         * edit fields are TextViews too, so a row's Delete button or a filled field's text lands
         * in the list, as the saved cards check shows.
         */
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
        // signIn runs before the launch, so whatever it sets up for the session is in place when
        // MainActivity is created.
        BackendGraph().signIn()
        return Host.launch(MainActivity::class.java)
    }

    private fun follow(from: android.app.Activity): android.app.Activity {
        // nextStartedActivity takes the intent off Robolectric's queue and nothing is started for
        // it, so the class it names is built with that intent and taken through setup; the !!
        // fails if no activity was started.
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
        // The click starts the orders activity, which follow() builds and returns.
        it.findViewById<View>(R.id.trackYourOrderLayout).performClick()
        follow(it)
    }

    /** Picks the tab's order at [position] in the orders screen, which opens its details. */
    private fun openOrder(orders: android.app.Activity, tab: Int, position: Int) {
        // Tab 0 holds the pending orders and tab 1 the completed ones, as the test's checks show.
        orders.findViewById<TabLayout>(R.id.tabs).getTabAt(tab)!!.select()
        Host.idle()
        val pager = orders.findViewById<ViewPager2>(R.id.ordersVP)
        // ViewPager2's first child is its inner RecyclerView, whose holder at adapter position tab
        // is that tab's page; each page has its own ordersRV, from which row position is clicked.
        // Either !! fails if the page or the row is not laid out yet.
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(tab)!!.itemView
        page.findViewById<RecyclerView>(R.id.ordersRV).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        Host.idle(3000)
    }

    @Test
    fun trackYourOrderShowsPendingAndCompletedTabs() {
        val orders = trackYourOrder()
        // Before any tab is picked, the screen shows both tab titles and the pending rows, with
        // the 133.00 USD amount.
        assertTrue(texts(orders.window.decorView).containsAll(listOf("PENDING", "COMPLETED", "Dish installation for Bedroom TV", "Renewal of Home", "Amount 133.00 USD")))
        // A completed order: its smart card's lines and total, and no cancel.
        openOrder(orders, 1, 0)
        val completed = texts(orders.window.decorView)
        // Completed order 0 is the Bedroom TV renewal on card 100200300401, with one line and a
        // 12.50 USD total.
        assertTrue(completed.containsAll(listOf("Renewal of Bedroom TV", "100200300401", "Bedroom TV: Family, 1 month", "Total", "12.50 USD")))
        assertFalse(completed.contains("Cancel order"))
        // Back from the details returns to the completed list, whose row shows the order's status.
        orders.onBackPressed()
        Host.idle(3000)
        assertTrue(texts(orders.window.decorView).containsAll(listOf("Renewal of Bedroom TV", "Status Completed")))
        // The pending renewal is cancelled; Close on the reply goes back to a pending list without it.
        openOrder(orders, 0, 1)
        // Pending position 1 is the Home renewal: card 100200300400, Family for 3 months, and the
        // same 133.00 USD the list showed.
        assertTrue(texts(orders.window.decorView).containsAll(listOf("100200300400", "Family, 3 months", "Bedroom TV: Family, 3 months", "133.00 USD")))
        orders.findViewById<View>(R.id.cancelOrderButton1).performClick()
        Host.idle(3000)
        // The cancel reply is the latest dialog; its positive button is Close.
        val reply = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(texts(reply.window!!.decorView).contains("Your order was cancelled"))
        reply.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Host.idle(3000)
        // After Close the pending list keeps the installation order and has lost the Home renewal.
        val pending = texts(orders.window.decorView)
        assertTrue(pending.contains("Dish installation for Bedroom TV"))
        assertFalse(pending.contains("Renewal of Home"))
    }

    @Test
    fun trackedOrderOpensItsStatusScreenWithTheNotTrackablePanel() {
        val orders = trackYourOrder()
        // Pending position 0 is the dish installation, whose details show a Track button.
        openOrder(orders, 0, 0)
        val track = orders.findViewById<View>(R.id.trackOrderButton)
        assertTrue(track.isShown)
        track.performClick()
        // Track starts the status activity, which follow() builds; it shows the not trackable
        // panel for this order.
        assertTrue(texts(follow(orders).window.decorView).contains("This order cannot be tracked yet."))
    }

    @Test
    fun myCardsOpensSavedCards() {
        val main = account()
        main.findViewById<View>(R.id.myCardsLayout).performClick()
        val cards = follow(main)
        // After the screen title, each card row gives its masked number and then its Delete
        // button, both TextViews.
        assertEquals(listOf("Manage my cards", "**** **** **** 4242", "Delete", "**** **** **** 5454", "Delete"), texts(cards.window.decorView))
        // No keeps the card; Yes removes it.
        for ((button, left) in listOf(DialogInterface.BUTTON_NEGATIVE to 2, DialogInterface.BUTTON_POSITIVE to 1)) {
            // Row 0's Delete is used both times: after No it is still the 4242 card, and Yes
            // removes that card.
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
        // My promotions opens inside MainActivity's nav host, so its views are looked up in main
        // with no follow().
        main.findViewById<View>(R.id.myPromotionsLayout).performClick()
        Host.idle()
        main.findViewById<View>(R.id.osnStreamButton).performClick()
        Host.idle(3000)
        main.findViewById<View>(R.id.receivers).performClick()
        Host.idle()
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        // The receivers picker lists each account as name / card number; item 0 is Home on
        // 100200300400.
        assertTrue(texts(picker.window!!.decorView).contains("Home / 100200300400"))
        shadowOf(picker.listView).performItemClick(0)
        Host.idle()
        for ((id, text) in listOf(R.id.firstNameLayout to "Rami", R.id.lastNameLayout to "Haddad", R.id.emailLayout to "rami@mail.example"))
            main.findViewById<TextInputLayout>(id).editText!!.setText(text)
        // Submitting the name and email sends a code for that email, which sentCode reads back
        // below.
        main.findViewById<View>(R.id.submitButton).performClick()
        Host.idle(3000)
        val activated = "Your OSN streaming promotion is active."
        // Two tries: 0000 gives a dialog without the activation text, so the assert compares false
        // with false; the sent code gives it, true with true.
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

    private fun tab(main: MainActivity, id: Int) {
        // Setting selectedItemId selects the item as a tap would, and BottomNavigationView passes
        // it to its listener.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = id
        Host.idle(3000)
    }

    /** A list laid out at full size (the host lays out its first row only), for its rows' texts. */
    private fun laidOut(list: RecyclerView) = list.apply {
        // Exactly 1080 by 1920 pixels and then laid out at that size, so the list binds every row
        // that fits in that height rather than only the first.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /**
     * Each pair is a spinner id to an item index, applied in argument order with Host.idle(3000)
     * after each.
     */
    private fun pick(main: MainActivity, vararg spinnerToItem: Pair<Int, Int>) = spinnerToItem.forEach { (id, item) ->
        main.findViewById<MaterialSpinner>(id).setSelection(item)
        Host.idle(3000)
    }

    /**
     * The nav host's primaryNavigationFragment is the fragment of the current destination; the !!
     * fails when none is set.
     */
    private fun screen(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.nav_host_main)!!.childFragmentManager.primaryNavigationFragment!!

    /** The map (stand-in) of the map fragment in [host]'s container. */
    private fun map(host: Fragment): GoogleMap {
        // getMapAsync hands the map to the callback; after Host.idle(100), map!! fails if it has
        // not arrived.
        var map: GoogleMap? = null
        (host.childFragmentManager.findFragmentById(R.id.container) as SupportMapFragment).getMapAsync { map = it }
        Host.idle(100)
        return map!!
    }

    @Test
    fun distributorsNearestFirstNarrowedByAreaAndCazaThenDetails() {
        val main = main()
        // Fine location is granted and the GPS provider given a last fix at 33.89, 35.50 before
        // the tab opens, so distances are measured from there.
        shadowOf(main.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(main.getSystemService(LocationManager::class.java)).run {
            setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 33.89; longitude = 35.50 })
        }
        tab(main, R.id.distributorsFragment)
        val list = main.findViewById<RecyclerView>(R.id.distributorsRV)
        // All 6 distributors, nearest first: the first shop at 1.3km leads, its row giving name,
        // address and distance before the next name.
        assertEquals(6, list.adapter?.itemCount)
        assertEquals(listOf("Achrafieh Satellite Shop", "Main street, Achrafieh", "1.3km", "Hamra TV Center"), texts(laidOut(list)).take(4))
        // Area item 2, then caza item 2, leave one row, the distributor at 5.1km.
        pick(main, R.id.areasSpinner to 2, R.id.cazasSpinner to 2)
        assertEquals(listOf("Hazmieh Home Media", "Square, Hazmieh", "5.1km"), texts(laidOut(list)))
        // The map tab: a marker for each distributor of the list; a tap on one opens its details.
        main.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.listMapAction, 0)
        Host.idle()
        // The map screen is the fragment in the current screen's container, and its own container
        // holds the map fragment that map() searches.
        val map = map(screen(main).childFragmentManager.findFragmentById(R.id.container)!!)
        // Each marker's tag holds its Distributor, and the cast fails on any other tag; the
        // markers follow the narrowed list, so there is one.
        assertEquals(listOf("Hazmieh Home Media"), map.markers.map { (it.tag as Distributor).name })
        map.click(map.markers[0])
        Host.idle()
        assertEquals(R.id.distributorDetailsFragment, main.findNavController(R.id.nav_host_main).currentDestination?.id)
        // Back on the list, narrowed again, its row opens the details too.
        main.onBackPressed()
        Host.idle()
        // The filters are picked again before a row is used; child 0 is then the remaining
        // distributor's row, whose details are checked.
        pick(main, R.id.areasSpinner to 2, R.id.cazasSpinner to 2)
        main.findViewById<RecyclerView>(R.id.distributorsRV).getChildAt(0).performClick()
        Host.idle()
        assertTrue(texts(main.window.decorView).containsAll(listOf("Hazmieh Home Media", "5.1km", "Mon-Sat 10:00-20:00")))
        // The details screen has its own map, with one marker titled with the distributor's name.
        assertEquals(listOf("Hazmieh Home Media"), map(screen(main)).markers.map { it.title })
        // Call us must start a dial intent and Directions a view intent; each check takes its
        // intent off the queue, so the second check sees only Directions' intent.
        for ((button, action) in listOf(R.id.callUsButton to Intent.ACTION_DIAL, R.id.directionsButton to Intent.ACTION_VIEW)) {
            main.findViewById<View>(button).performClick()
            assertEquals(action, shadowOf(main).nextStartedActivity.action)
        }
        // Send feedback moves, within MainActivity, to the contact screen.
        main.findViewById<View>(R.id.sendFeedbackButton).performClick()
        Host.idle(3000)
        assertEquals(R.id.contactUsFragment, main.findNavController(R.id.nav_host_main).currentDestination?.id)
    }

    @Test
    fun channelsNarrowedByPackageCategoryAndAudio() {
        val main = main()
        tab(main, R.id.channelsFragment)
        val list = main.findViewById<RecyclerView>(R.id.channelsRV)
        // 12 channels before any filter.
        assertEquals(12, list.adapter?.itemCount)
        // Each Triple holds the package, category and audio item indexes: (1, 1, 0) keeps three
        // News channels and (0, 3, 2) keeps Cinema One; rows read as name, then category.
        for ((choice, found) in listOf(Triple(1, 1, 0) to listOf("News 24", "News", "World Report", "News", "Info Direct", "News"),
                Triple(0, 3, 2) to listOf("Cinema One", "Movies"))) {
            // The filter panel is opened again for each pass, and the second result shows that
            // each pass depends only on its own choices.
            main.findViewById<View>(R.id.filterButton).performClick()
            Host.idle(3000)
            pick(main, R.id.packagesSpinner to choice.first, R.id.categorySpinner to choice.second, R.id.audioSpinner to choice.third)
            main.findViewById<View>(R.id.applyButton).performClick()
            Host.idle(3000)
            assertEquals(found, texts(laidOut(main.findViewById(R.id.channelsRV))))
        }
    }

    @Test
    fun inboxShowsTheNumbersMessagesAndOneInFull() {
        val main = main()
        // For a signed-in user the inbox item starts the inbox activity instead of the sign-in
        // prompt.
        main.findViewById<Toolbar>(R.id.customToolbar).menu.performIdentifierAction(R.id.inboxAction, 0)
        Host.idle()
        val inbox = follow(main)
        val list = laidOut(inbox.findViewById(R.id.inboxRV))
        // Each row gives a title, then a body, so the even indexes 0, 2 and 4 are the three
        // titles.
        assertEquals(listOf("Sports extra added", "Renewal due", "Welcome"), texts(list).filterIndexed { i, _ -> i % 2 == 0 })
        // Child 1 is the second row, Renewal due; its click shows that message in full.
        list.getChildAt(1).performClick()
        Host.idle()
        assertEquals(listOf("Inbox", "Renewal due", "Your Home account expires soon: renew it from the app to keep watching."),
            texts(inbox.window.decorView))
    }
}
