/*
 * Runs the IPTV and additional-receiver flows under Robolectric. IPTVActivity is either launched
 * directly by mode or reached from MainActivity's satellite options or the renew tab's streaming
 * sheet, and InstallPackagesActivity handles extra TVs. Each test starts with Host.backend() and a
 * signed-in BackendGraph and ends with BackendStandIn.stop(). Most tests fill TextInputLayouts,
 * click the first shown CheckBox, RadioButton or CompoundButton found depth-first, idle, then
 * check totals, nav routes and dialog text. Text is gathered as entryName=text pairs, so checks
 * can target snackbar_text, textinput_error, or a dialog's message and button1. RecyclerViews are
 * measured and laid out by hand, since an unlaid list has no child views to read or click.
 */
package app.jobs

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixvadex.cablevision.features.home.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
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

/** Additional receivers and the IPTV flows, run from the start against the backend stand-in. */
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

    /**
     * Each shown, non-blank TextView becomes entryName=text. A view without a positive id is named
     * after android.R.id.text1's entry, so getResourceEntryName never receives a missing id.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> if (v.isShown && v.text.isNotBlank()) listOf("${v.resources.getResourceEntryName(v.id.takeIf { it > 0 } ?: android.R.id.text1)}=${v.text}") else emptyList()
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Sets the text of the EditText inside the TextInputLayout with this id. The !! fails the test
     * if the layout has none.
     */
    private fun edit(a: android.app.Activity, id: Int, t: String) = a.findViewById<com.google.android.material.textfield.TextInputLayout>(id).editText!!.setText(t)
    /**
     * Returns v if it is a shown instance of type. Otherwise it returns the first match among its
     * children in child order, searched lazily through a sequence so the walk stops at the first
     * hit. Returns null when none is found.
     */
    private fun firstOf(v: View, type: Class<*>): View? = if (type.isInstance(v) && v.isShown) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().mapNotNull { firstOf(g.getChildAt(it), type) }.firstOrNull() }

    /**
     * Returns an empty string when there is no dialog or the latest one is no longer showing.
     */
    private fun dialogText() = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { texts(it.window!!.decorView) }.orEmpty().joinToString()
    /**
     * Measures the list at exactly 1080 by 1920 pixels and lays it out, so the adapter binds child
     * views that getChildAt and the text walkers can reach.
     */
    private fun laidOut(rv: androidx.recyclerview.widget.RecyclerView) = rv.apply { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) }

    @Test
    fun buyNewIptvAccountGoesFromFormToBasketAndCheckout() {
        val a = Host.launch(IPTVActivity::class.java, IPTVActivity.IntentFactory.create(RuntimeEnvironment.getApplication(), 1))
        val nav = a.findNavController(R.id.fragmentContainer)
        edit(a, R.id.usernameLayout, "maya.stream"); edit(a, R.id.passwordLayout, "secret77"); edit(a, R.id.nickNameLayout, "Den")
        // The first shown CheckBox is ticked. The total must then read 10.00 USD.
        firstOf(a.window.decorView, android.widget.CheckBox::class.java)!!.performClick()
        Host.idle(1500)
        assertEquals("Total: 10.00 USD", a.findViewById<TextView>(R.id.totalPriceText).text.toString())
        // A username already taken: the server refuses it and the form says so.
        a.findViewById<View>(R.id.proceedButton).performClick()
        Host.idle(2000)
        // The server's refusal appears in a snackbar, matched through its text view's entry name.
        assertTrue(texts(a.window.decorView).contains("snackbar_text=This username is taken"))
        edit(a, R.id.usernameLayout, "new.stream")
        a.findViewById<View>(R.id.proceedButton).performClick()
        Host.idle(3000)
        assertEquals("basket", nav.currentDestination?.route)
        val orders = laidOut(a.findViewById(R.id.basketOrdersRV))
        // The basket must hold exactly one order.
        assertEquals(1, orders.adapter?.itemCount)
        a.findViewById<View>(R.id.checkoutButton).performClick()
        Host.idle(3000)
        assertEquals("checkout", nav.currentDestination?.route)
        val methods = laidOut(a.findViewById(R.id.paymentMethodsRV))
        // Clicks the first laid-out payment method row.
        methods.getChildAt(0)!!.performClick()
        Host.idle(2000)
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        Host.idle(3000)
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.listView?.let { it.performItemClick(it.adapter.getView(0, null, it), 0, 0) }
        Host.idle(4000)
        // The route checked is the destination's pattern with its {url} placeholder, not the
        // filled-in address.
        assertEquals("web_payment/{url}", nav.currentDestination?.route)
        // Host.followRedirect is given the payment WebView. The dialog must then report the order
        // unpaid, and confirming it must finish the activity.
        Host.followRedirect(a.findViewById(R.id.webView))
        assertTrue(dialogText(), dialogText().contains("your order is still unpaid"))
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        Host.idle(200)
        assertTrue(a.isFinishing)
    }

    @Test
    fun additionalReceiversCheckoutIsReceived() {
        val main = Host.launch(com.ixvadex.cablevision.features.home.MainActivity::class.java)
        Host.satelliteOption(main, R.id.buyAdditionalReceiverButton)
        // InstallPackagesActivity is launched with the intent MainActivity started for the
        // additional-receiver choice.
        val a = Host.launch(com.ixvadex.cablevision.features.packages.InstallPackagesActivity::class.java, shadowOf(main).nextStartedActivity)
        fun total() = a.findViewById<TextView>(R.id.totalPriceText).text.toString()
        // Each tap idles 2,000 ms so the server's repricing reaches the total before the next
        // check.
        fun tap(v: View) { v.performClick(); Host.idle(2000) }
        // A new TV's package radios (child 0 is its title), per TV row.
        fun radio(tv: Int, pkg: Int) = a.findViewById<ViewGroup>(R.id.additionalReceiversSection).getChildAt(tv).findViewById<ViewGroup>(R.id.additionalDataSection).getChildAt(pkg)
        assertTrue(a.findViewById<View>(R.id.contentLayout).isShown)
        assertEquals("100200300400", a.findViewById<TextView>(R.id.smartCardNumberText).text.toString())
        assertEquals("17.50 USD", total())
        // Every package of the new TV unticked: checkout is refused with the server's message.
        tap(radio(0, 2)); tap(radio(0, 4))
        // Unticking radios 2 and 4 of the first TV brings the total from 17.50 to 0.00 USD.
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

    /** A wrong password is refused on the form; the right one links the account with the app's success text; forgot password sends a new one. */
    @Test
    fun linkExistingCvAccountThenForgotPassword() {
        val main = streamingSheet()
        // The sheet's enroll_cv_account row opens the link form inside the main screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.enroll_cv_account).performClick()
        Host.idle(2000)
        val nav = main.findNavController(R.id.nav_host_main)
        assertTrue(main.findViewById<View>(R.id.proceedButton).isShown)
        // nickName and location are passed as ids to edit, so they must be TextInputLayouts. The
        // number typed into location is the one later checked for the SMS.
        edit(main, R.id.usernameLayout, "maya.stream"); edit(main, R.id.nickName, "Maya"); edit(main, R.id.location, "71333444")
        for ((password, shown) in listOf("wrong77" to "Wrong username or password", "stream1234" to "Your CV account was enrolled successfully.")) {
            edit(main, R.id.passwordLayout, password)
            main.findViewById<View>(R.id.proceedButton).performClick()
            Host.idle(2000)
            assertTrue(dialogText(), dialogText().contains(shown))
            org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss()
            Host.idle(1000)
            // A refused password keeps the form; the linked account's dialog leaves it.
            assertEquals(password == "wrong77", nav.currentDestination?.id == R.id.addExistingCVFragment)
        }
        // Navigates back to the form by hand, since the successful link left it.
        nav.navigate(R.id.addExistingCVFragment)
        Host.idle(1000)
        edit(main, R.id.usernameLayout, "maya.stream")
        main.findViewById<View>(R.id.forgetPasswordButton).performClick()
        Host.idle(2000)
        assertTrue(dialogText(), dialogText().contains("We sent a new password by SMS"))
        // BackendStandIn must hold a code sent to the number typed into location.
        assertTrue(BackendStandIn.sentCode("71333444") != null)
    }

    /** A profile with no account yet: the renew tab asks for one; its sheet's CV+ streaming choice opens the streaming sheet. */
    private fun streamingSheet(): MainActivity {
        // Signs in with a different number, then selects the renew tab, whose first dialog is
        // confirmed. The cv_streaming row of the sheet that follows is then clicked, leaving the
        // streaming sheet as the latest dialog for the caller.
        BackendGraph().signIn("76555666")
        val main = Host.launch(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.renewOnlineFragment
        Host.idle(1000)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Host.idle(1000)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cv_streaming).performClick()
        return main
    }

    /**
     * Launches IPTVActivity in the given mode and checks it starts at route. It then clicks the
     * first shown CheckBox and RadioButton, skipping either when absent, and idles so the total
     * can update.
     */
    private fun iptv(mode: Int, route: String) = Host.launch(IPTVActivity::class.java, IPTVActivity.IntentFactory.create(RuntimeEnvironment.getApplication(), mode)).also {
        assertEquals(route, it.findNavController(R.id.fragmentContainer).currentDestination?.route)
        firstOf(it.window.decorView, android.widget.CheckBox::class.java)?.performClick()
        firstOf(it.window.decorView, android.widget.RadioButton::class.java)?.performClick()
        Host.idle(1500)
    }

    /**
     * Builds and sets up the IPTVActivity that main just started, then idles 3,000 ms for its
     * loading.
     */
    private fun started(main: android.app.Activity) =
        Robolectric.buildActivity(IPTVActivity::class.java, shadowOf(main).nextStartedActivity).setup().get().also { Host.idle(3000) }
    /**
     * Counts the shown Required errors by the entry name of the error's text view.
     */
    private fun errors(a: android.app.Activity) = texts(a.window.decorView).count { it == "textinput_error=Required" }
    /**
     * Collects every CompoundButton below v depth-first. It does not descend into a CompoundButton
     * it has found.
     */
    private fun buttons(v: View): List<View> = if (v is android.widget.CompoundButton) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { buttons(g.getChildAt(it)) } }.orEmpty()
    /**
     * Collects the text of every TextView, shown or not, in tree order.
     */
    private fun all(v: View): List<String> = if (v is TextView) listOf(v.text.toString()) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } }.orEmpty()

    @Test
    fun buyLinkedIptvAccountWithReceiver() {
        val main = Host.launch(MainActivity::class.java)
        Host.satelliteOption(main, R.id.buyLinkedCvAccountButton)
        val a = started(main)
        val nav = a.findNavController(R.id.fragmentContainer)
        a.findViewById<View>(R.id.proceedButton).performClick()
        // Proceeding with an empty form must flag three required fields.
        assertEquals(3, errors(a))
        edit(a, R.id.usernameLayout, "rami.box"); edit(a, R.id.passwordLayout, "secret77"); edit(a, R.id.nickNameLayout, "Den")
        // A package, the TV box receiver and the extra-screen option, each priced again by the server.
        for (section in listOf(R.id.packagesSection, R.id.receiversSection, R.id.optionsSection)) {
            // Clicks the first shown CompoundButton in each section, idling after each so the
            // server reprices before the next click.
            firstOf(a.findViewById(section), android.widget.CompoundButton::class.java)!!.performClick()
            Host.idle(1500)
        }
        assertEquals("Total: 48.00 USD", a.findViewById<TextView>(R.id.totalPriceText).text.toString())
        a.findViewById<View>(R.id.proceedButton).performClick()
        Host.idle(3000)
        assertEquals("basket", nav.currentDestination?.route)
        // The basket row must read back the nickname, the username and the 48.00 USD total, in
        // that order.
        assertEquals(listOf("Den", "rami.box", "Total 48.00 USD", "All taxes included"), all(laidOut(a.findViewById(R.id.basketOrdersRV))))
        a.findViewById<View>(R.id.checkoutButton).performClick()
        Host.idle(3000)
        assertEquals("checkout", nav.currentDestination?.route)
        // The checkout must offer exactly these three payment methods, in this order.
        assertEquals(listOf("Credit card", "Cash on delivery", "Cash collection"), all(laidOut(a.findViewById(R.id.paymentMethodsRV))))
    }

    @Test
    fun buyIptvReceiver() {
        val main = streamingSheet()
        // The sheet's buy_cv_receiver row opens the receiver list.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buy_cv_receiver).performClick()
        Host.idle(1500)
        // The streaming sheet opens the receiver list in the main screen, where its schedule-date step goes on.
        val a = main
        val nav = a.findNavController(R.id.nav_host_main)
        assertEquals(R.id.buyIPTVReceiverFragment, nav.currentDestination?.id)
        // Next is clicked without idling, and the route must already be buy_iptv_receiver.
        a.findViewById<View>(R.id.nextButton).performClick()
        assertEquals("buy_iptv_receiver", nav.currentDestination?.route)
        // The second receiver and the second option.
        for (section in listOf(R.id.receiversContainer, R.id.optionsContainer)) buttons(a.findViewById(section))[1].performClick()
        a.findViewById<View>(R.id.nextButton).performClick()
        Host.idle(1500)
        assertEquals("buy_iptv_receiver_schedule_date", nav.currentDestination?.route)
        a.findViewById<View>(R.id.sendRequestButton).performClick()
        // Sending empty must flag four fields: the alternative number, the date and the two times.
        assertEquals(4, errors(a))
        edit(a, R.id.alternativeNumberLayout, "71999888")
        // The date and the two times, each taken from its picker as offered.
        for (id in listOf(R.id.installationDateLayout, R.id.fromPreferredTimeLayout, R.id.toPreferredTimeLayout)) {
            a.findViewById<com.google.android.material.textfield.TextInputLayout>(id).editText!!.performClick()
            Host.idle(500)
            // The form is the last child fragment of the main nav host, and its child manager
            // holds the picker dialog.
            val form = a.supportFragmentManager.findFragmentById(R.id.nav_host_main)!!.childFragmentManager.fragments.last()
            (form.childFragmentManager.findFragmentByTag("MaterialDateTimePickerDialog") as DialogFragment)
                .requireView().findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick()
            Host.idle(500)
        }
        a.findViewById<View>(R.id.sendRequestButton).performClick()
        Host.idle(2000)
        assertEquals(0, errors(a))
        // The dialog must show only its message and the positive button's label.
        assertEquals("message=Success, button1=OK", dialogText())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Host.idle(500)
        assertTrue(a.isFinishing)
    }

    @Test
    fun renewIptv() {
        // Package 1 ticked before a duration is chosen: the code prices nothing without a duration.
        val a = iptv(2, "renew_iptv")
        fun total() = a.findViewById<TextView>(R.id.totalPriceText).text.toString()
        assertEquals("0", total())
        // Duration child 1 sets the total to 20,000. Package child 1 then raises it to 60,000, a
        // step of 40,000.
        a.findViewById<ViewGroup>(R.id.durationsSection).getChildAt(1).performClick()
        Host.idle(1500)
        assertEquals("20,000", total())
        a.findViewById<ViewGroup>(R.id.packagesSection).getChildAt(1).findViewById<View>(R.id.checkBox).performClick()
        Host.idle(1500)
        assertEquals("60,000", total())
        a.findViewById<View>(R.id.nextButton).performClick()
        Host.idle(1500)
        // Next must land on the basket route.
        assertEquals("basket", a.findNavController(R.id.fragmentContainer).currentDestination?.route)
    }
}
