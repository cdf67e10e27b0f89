package app.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.navigation.route
import app.BackendGraph
import app.Host
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.iptv.IPTVActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.backend.BackendStandIn

/** Issue 12, jobs 7-12: additional receivers and the IPTV flows, run from the start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class IptvJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun settings() = Host.settings()
    }

    @Before
    fun backend() { Host.backend(); BackendGraph().signIn() }

    @After
    fun stop() = BackendStandIn.stop()

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> if (v.isShown && v.text.isNotBlank()) listOf("${v.resources.getResourceEntryName(v.id.takeIf { it > 0 } ?: android.R.id.text1)}=${v.text}") else emptyList()
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun edit(a: android.app.Activity, id: Int, t: String) = a.findViewById<com.google.android.material.textfield.TextInputLayout>(id).editText!!.setText(t)
    private fun firstOf(v: View, type: Class<*>): View? = if (type.isInstance(v) && v.isShown) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().mapNotNull { firstOf(g.getChildAt(it), type) }.firstOrNull() }

    private fun dialogText() = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { texts(it.window!!.decorView) }.orEmpty().joinToString()
    private fun laidOut(rv: androidx.recyclerview.widget.RecyclerView) = rv.apply { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) }

    @Test
    fun buyNewIptvAccountGoesFromFormToBasketAndCheckout() {
        val a = Host.launch(IPTVActivity::class.java, IPTVActivity.IntentFactory.create(RuntimeEnvironment.getApplication(), 1))
        val nav = a.findNavController(R.id.fragmentContainer)
        edit(a, R.id.usernameLayout, "new.stream"); edit(a, R.id.passwordLayout, "secret77"); edit(a, R.id.nickNameLayout, "Den")
        firstOf(a.window.decorView, android.widget.CheckBox::class.java)!!.performClick()
        Host.idle(1500)
        assertEquals("Total: 10.00 USD", a.findViewById<TextView>(R.id.totalPriceText).text.toString())
        a.findViewById<View>(R.id.proceedButton).performClick()
        Host.idle(3000)
        assertEquals("basket", nav.currentDestination?.route)
        val orders = laidOut(a.findViewById(R.id.basketOrdersRV))
        assertEquals(1, orders.adapter?.itemCount)
        a.findViewById<View>(R.id.checkoutButton).performClick()
        Host.idle(3000)
        assertEquals("checkout", nav.currentDestination?.route)
        val methods = laidOut(a.findViewById(R.id.paymentMethodsRV))
        methods.getChildAt(0)!!.performClick()
        Host.idle(2000)
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        Host.idle(3000)
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.listView?.let { it.performItemClick(it.adapter.getView(0, null, it), 0, 0) }
        Host.idle(4000)
        assertEquals("web_payment/{url}", nav.currentDestination?.route)
    }

    @Test
    fun additionalReceiversCheckoutIsReceived() {
        val main = Host.launch(com.ixvadex.cablevision.features.home.MainActivity::class.java)
        val a = Host.launch(com.ixvadex.cablevision.features.packages.InstallPackagesActivity::class.java,
            android.content.Intent(main, com.ixvadex.cablevision.features.packages.InstallPackagesActivity::class.java).putExtra("intention", 3))
        fun total() = a.findViewById<TextView>(R.id.totalPriceText).text.toString()
        fun tap(v: View) { v.performClick(); Host.idle(2000) }
        // A new TV's package radios (child 0 is its title), per TV row.
        fun radio(tv: Int, pkg: Int) = a.findViewById<ViewGroup>(R.id.additionalReceiversSection).getChildAt(tv).findViewById<ViewGroup>(R.id.additionalDataSection).getChildAt(pkg)
        assertTrue(a.findViewById<View>(R.id.contentLayout).isShown)
        assertEquals("100200300400", a.findViewById<TextView>(R.id.smartCardNumberText).text.toString())
        assertEquals("17.50 USD", total())
        // Every package of the new TV unticked: checkout is refused with the server's message.
        tap(radio(0, 2)); tap(radio(0, 4))
        assertEquals("0.00 USD", total())
        tap(a.findViewById(R.id.checkoutButton))
        assertTrue(dialogText(), dialogText().contains("Choose the packages of the new TVs"))
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss()
        // Two TVs: the second takes the account's packages; the first gets Movies extra.
        tap(a.findViewById<ViewGroup>(R.id.numberOfTVsInnerLayout).getChildAt(1))
        assertEquals("17.50 USD", total())
        tap(radio(0, 5))
        assertEquals("21.50 USD", total())
        tap(a.findViewById(R.id.checkoutButton))
        assertTrue(dialogText(), dialogText().contains("We received your order for 2 additional TVs"))
    }

    @Test
    fun linkExistingCvAccountThenForgotPassword() {
        val main = Host.launch(com.ixvadex.cablevision.features.home.MainActivity::class.java)
        val nav = main.findNavController(R.id.nav_host_main)
        nav.navigate(R.id.addExistingCVFragment)
        Host.idle(2000)
        edit(main, R.id.usernameLayout, "maya.stream"); edit(main, R.id.passwordLayout, "stream1234")
        edit(main, R.id.nickName, "Maya"); edit(main, R.id.location, "Jounieh")
        main.findViewById<View>(R.id.proceedButton).performClick()
        Host.idle(2000)
        org.robolectric.shadows.ShadowDialog.getLatestDialog()?.dismiss()
        Host.idle(1000)
        nav.navigate(R.id.addExistingCVFragment)
        Host.idle(1000)
        edit(main, R.id.usernameLayout, "maya.stream")
        main.findViewById<View>(R.id.forgetPasswordButton).performClick()
        Host.idle(2000)
        assertTrue(dialogText(), dialogText().contains("We sent a new password by SMS"))
    }

    private fun iptv(mode: Int, route: String) = Host.launch(IPTVActivity::class.java, IPTVActivity.IntentFactory.create(RuntimeEnvironment.getApplication(), mode)).also {
        assertEquals(route, it.findNavController(R.id.fragmentContainer).currentDestination?.route)
        firstOf(it.window.decorView, android.widget.CheckBox::class.java)?.performClick()
        firstOf(it.window.decorView, android.widget.RadioButton::class.java)?.performClick()
        Host.idle(1500)
    }

    @Test
    fun buyLinkedIptvAccountWithReceiver() {
        assertEquals("Total: 45.00 USD", iptv(5, "buy_linked_iptv").findViewById<TextView>(R.id.totalPriceText).text.toString())
    }

    @Test
    fun buyIptvReceiver() { iptv(3, "buy_iptv_receiver") }

    @Test
    fun renewIptv() {
        // Package 1 ticked before a duration is chosen: the code prices nothing without a duration.
        val a = iptv(2, "renew_iptv")
        fun total() = a.findViewById<TextView>(R.id.totalPriceText).text.toString()
        assertEquals("0", total())
        a.findViewById<ViewGroup>(R.id.durationsSection).getChildAt(1).performClick()
        Host.idle(1500)
        assertEquals("20,000", total())
        a.findViewById<ViewGroup>(R.id.packagesSection).getChildAt(1).findViewById<View>(R.id.checkBox).performClick()
        Host.idle(1500)
        assertEquals("60,000", total())
    }
}
