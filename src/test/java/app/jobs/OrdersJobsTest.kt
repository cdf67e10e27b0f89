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
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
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

    @Test
    fun trackYourOrderShowsPendingAndCompletedTabs() {
        val main = account()
        main.findViewById<View>(R.id.trackYourOrderLayout).performClick()
        val orders = follow(main)
        assertTrue(texts(orders.window.decorView).containsAll(listOf("PENDING", "COMPLETED")))
    }

    @Test
    fun myCardsOpensSavedCards() {
        val main = account()
        main.findViewById<View>(R.id.myCardsLayout).performClick()
        assertEquals(listOf("Manage my cards"), texts(follow(main).window.decorView))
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
