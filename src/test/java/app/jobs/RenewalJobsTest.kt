package app.jobs

import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import app.BackendGraph
import app.Host
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.home.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.widget.TextView
import com.ixvadex.cablevision.features.packages.InstallPackagesActivity
import stub.backend.BackendStandIn

/** Packages, renewal and installation jobs, each run as a user runs it from the main screen against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class RenewalJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun settings() = Host.settings()
    }

    @Before
    fun backend() = Host.backend()

    @After
    fun stop() = BackendStandIn.stop()

    /**
     * Signing in before the launch lets MainActivity open signed in; launch then idles 3 s by
     * default so the home data can load.
     */
    private fun mainScreen(): MainActivity {
        BackendGraph().signIn()
        return Host.launch(MainActivity::class.java)
    }

    @Test
    fun packagesListBothTabsExpandACardAndOpenItsChannels() {
        val main = mainScreen()
        // Setting selectedItemId goes through the bottom navigation's selection listener, so the
        // packages fragment opens as it would after a tap.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.packagesFragment
        Host.idle(3_000)
        // The screen's menu button opens the drawer (the host draws nothing, so its slide is stepped here).
        main.findViewById<Toolbar>(R.id.customToolbar).children.first { it is ImageButton }.performClick()
        val drawer = main.findViewById<DrawerLayout>(R.id.drawerLayout)
        // Each computeScroll steps the drawer's settle; 50 steps with 20 ms of idle between them
        // give it about a second to reach fully open.
        repeat(50) { drawer.computeScroll(); Host.idle(20) }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        // The tab pages are the child fragments of the first fragment under the navigation host;
        // only those with a view are kept, since a page has no list until it is created.
        val pages = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments[0]
            .childFragmentManager.fragments.filter { it.view != null }
        val lists = pages.map { it.requireView().findViewById<RecyclerView>(R.id.packagesRV) }
        // Both tabs must have created a list holding at least two cards.
        assertTrue(lists.size == 2 && lists.all { (it.adapter?.itemCount ?: 0) >= 2 })
        // The list has no real size here, so it is measured and laid out at 1080 by 8000 to bind
        // its first view holders; without this, findViewHolderForAdapterPosition finds nothing.
        lists[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        lists[0].layout(0, 0, 1080, 8000)
        val card = lists[0].findViewHolderForAdapterPosition(0)!!.itemView
        card.findViewById<View>(R.id.clickableTopArea).performClick()
        Host.idle(500)
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.expandedContentLayout).visibility)
        card.findViewById<View>(R.id.viewAllChannelsButton).performClick()
        Host.idle(500)
        // The channels sheet is looked up by its tag in the page's parent fragment manager.
        assertTrue(pages[0].parentFragmentManager.findFragmentByTag("PackageChannels") is BottomSheetDialogFragment)
    }

    @Test
    fun calculatorPricesThePackagesChosen() {
        val main = mainScreen()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.packagesFragment
        Host.idle(2_000)
        main.findViewById<View>(R.id.calculatorButton).performClick()
        // The calculator button only records the intent it starts, so the test builds
        // InstallPackagesActivity from that intent itself.
        val calculator = Robolectric.buildActivity(InstallPackagesActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        Host.idle(3_000)
        fun total() = calculator.findViewById<TextView>(R.id.totalPriceText).text.toString()
        fun expiry() = calculator.findViewById<TextView>(R.id.totalPriceNewExpiryDateText).text.toString()
        fun tap(v: View) { v.performClick(); Host.idle(2_000) }
        // The first calculation on opening, shown: nothing chosen, one TV, one month.
        assertTrue(calculator.findViewById<View>(R.id.contentLayout).isShown)
        assertEquals("0.00 USD", total())
        assertTrue(expiry(), Regex("New expiry date \\d\\d/\\d\\d/\\d{4}").matches(expiry()))
        // A package, a second TV (it takes the same package at half price), three months, an extra package on TV 2.
        tap(calculator.findViewById<android.view.ViewGroup>(R.id.checkboxesLayout).getChildAt(1).findViewById(R.id.packageCheckBox))
        // One package on one TV costs 25.00.
        assertEquals("25.00 USD", total())
        tap(calculator.findViewById(R.id.twoTVOption))
        // The second TV adds the same package at half price: 25.00 plus 12.50 is 37.50.
        assertEquals("37.50 USD", total())
        val oneMonth = expiry()
        tap(calculator.findViewById<android.view.ViewGroup>(R.id.durationsSection).getChildAt(1).findViewById(R.id.option))
        // Three months come to 105.00, which is less than three times 37.50, so the duration is
        // not priced by simple multiplication.
        assertEquals("105.00 USD", total())
        assertTrue(oneMonth != expiry())
        val tv2 = calculator.findViewById<android.view.ViewGroup>(R.id.additionalReceiversSection).getChildAt(0)
        tap(tv2.findViewById<android.view.ViewGroup>(R.id.additionalReceiversOptions).getChildAt(3).findViewById(R.id.additionalReceiversOption))
        // The extra package on TV 2 adds 14.00 to the 105.00.
        assertEquals("119.00 USD", total())
        // Back to one TV: the other TVs' section goes and their packages leave the total.
        tap(calculator.findViewById(R.id.oneTVOption))
        // 70.00 is below 105.00 because the second TV's share and its extra package both drop out.
        assertEquals("70.00 USD", total())
        assertTrue(!calculator.findViewById<View>(R.id.additionalReceiversSection).isShown)
        // Go to offers: the installation offers take the calculator's place.
        tap(calculator.findViewById(R.id.goToOffersButton))
        assertTrue(calculator.findViewById<View>(R.id.scheduleDateButton).isShown)
    }
}
