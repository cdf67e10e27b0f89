/*
 * Exercises two InstallPackagesActivity flows from a signed-in MainActivity under Robolectric. The
 * first is a new receiver installation with its date and time pickers. The second is auto-renewal,
 * paid first by a new card through the payment page and then by a saved card. Each test is
 * preceded by Host.backend() plus BackendGraph().signIn() and followed by BackendStandIn.stop().
 * The intent MainActivity starts is taken from its shadow and built into InstallPackagesActivity
 * by open. Results are read through helpers that flatten shown text, read a TextView by id and
 * click rows of the latest AlertDialog.
 */
package app.jobs

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.BackendGraph
import app.Host
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputLayout
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.home.MainActivity
import com.ixvadex.cablevision.features.packages.InstallPackagesActivity
import com.wdullaer.materialdatetimepicker.R as PickerR
import okhttp3.OkHttpClient
import okhttp3.Request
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

/** The installation request and auto-renewal, run from the signed-in start against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class InstallationJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun settings() = Host.settings()
    }

    /**
     * Signs in right after the backend is set up, so every test here begins with a session.
     */
    @Before
    fun backend() { Host.backend(); BackendGraph().signIn() }

    @After
    fun stop() = BackendStandIn.stop()

    /**
     * Only shown, non-blank TextViews count, so hidden labels and empty fields stay out of the
     * lists compared below.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> if (v.isShown && v.text.isNotBlank()) listOf(v.text.toString()) else emptyList()
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun text(a: android.app.Activity, id: Int) = a.findViewById<TextView>(id).text.toString()
    /**
     * Returns an empty string when no dialog exists or the latest one is no longer showing.
     * Assertions that pass it as their message therefore print the current dialog text on failure.
     */
    private fun dialogText() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { texts(it.window!!.decorView) }.orEmpty().joinToString()
    /**
     * Clicks a row of the latest AlertDialog's list, building the row view from its adapter
     * because performItemClick takes a view. It then idles 3,000 ms. The cast throws if the latest
     * dialog is not an AlertDialog.
     */
    private fun pickFromDialog(position: Int) = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        .let { it.performItemClick(it.adapter.getView(position, null, it), position, 0) }.also { Host.idle(3_000) }

    /**
     * setup() takes the activity through create, start and resume, and the 4,000 ms idle lets its
     * loading finish.
     */
    private fun open(intent: Intent) = Robolectric.buildActivity(InstallPackagesActivity::class.java, intent).setup().get().also { Host.idle(4_000) }

    @Test
    fun installationOfferThenScheduleDateSendsTheRequest() {
        val main = Host.launch(MainActivity::class.java)
        // The buy-new-receiver choice must start an activity, which is opened from MainActivity's
        // next started intent.
        Host.satelliteOption(main, R.id.buyNewReceiverButton)
        val a = open(shadowOf(main).nextStartedActivity)
        assertTrue(texts(a.window.decorView).containsAll(listOf("Basic", "Family", "Premium", "$ 99.00")))
        // Choosing the two-TV option raises the total from $ 99.00 to $ 149.00.
        a.findViewById<View>(R.id.twoTVOption).performClick()
        assertEquals("$ 149.00", text(a, R.id.totalPriceText))
        a.findViewById<View>(R.id.scheduleDateButton).performClick()
        Host.idle(1_000)
        val fields = listOf(R.id.alternativeNumberLayout, R.id.installationDateLayout, R.id.fromPreferredTimeLayout, R.id.toPreferredTimeLayout)
            .map { a.findViewById<TextInputLayout>(it) }
        // Sent empty, every required field is refused and nothing is requested.
        a.findViewById<View>(R.id.sendRequestButton).performClick()
        Host.idle(500)
        assertEquals(listOf("Required", "Required", "Required", "Required"), fields.map { it.error?.toString() })
        fields[0].editText!!.setText("03123456")
        // The schedule-date step is the fragment tagged ScheduleDate. Its pickers open in that
        // fragment's child fragment manager.
        val date = a.supportFragmentManager.findFragmentByTag("ScheduleDate")!!
        // Fields 1 to 3 are the date and the two times. Each is filled by clicking its edit text
        // to open the picker and accepting the offered value with OK.
        for (field in fields.drop(1)) {
            field.editText!!.performClick()
            Host.idle(500)
            (date.childFragmentManager.findFragmentByTag("MaterialDateTimePickerDialog") as DialogFragment)
                .requireDialog().findViewById<View>(PickerR.id.mdtp_ok).performClick()
            Host.idle(500)
        }
        a.findViewById<View>(R.id.sendRequestButton).performClick()
        Host.idle(3_000)
        // The expected confirmation is built from the day the date field now shows, so the check
        // holds for whatever date the picker offered.
        val day = fields[1].editText!!.text.toString()
        assertTrue(dialogText(), dialogText().startsWith("Thank you Rami: we will visit you on $day between "))
        assertTrue(dialogText().contains("Your request number is INS-"))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Host.idle(500)
        // Confirming the dialog must finish the activity.
        assertTrue(a.isFinishing)
    }

    @Test
    fun autoRenewalByANewCardThenByTheSavedCard() {
        val main = Host.launch(MainActivity::class.java)
        // My account's auto-renewal row (ViewClickDispatcher 2) starts InstallPackagesActivity's auto-renewal step.
        main.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.myAccountFragment, 0)
        Host.idle(2_000)
        // Local helper that clicks the auto-renewal row and checks the started intent's intention
        // extra is 4. The default -1 makes a missing extra fail the check. It then opens the
        // activity.
        fun autoRenewal() = main.findViewById<View>(R.id.autoRenewalLayout).performClick()
            .let { open(shadowOf(main).nextStartedActivity.also { assertEquals(4, it.getIntExtra("intention", -1)) }) }
        val first = autoRenewal()
        // The first visit shows the receiver, its 47.50 USD price and no saved card chosen.
        assertEquals(listOf("Home", "47.50 USD", "Proceed with a new card"),
            listOf(R.id.selectedReceiverName, R.id.totalPriceText, R.id.number).map { text(first, it) })
        // By a new card: the currency, then the payment page registers the card (paid here, as the bank's page would).
        first.findViewById<View>(R.id.checkoutButton).performClick()
        Host.idle(2_000)
        // Takes row 0 of the currency dialog.
        pickFromDialog(0)
        // The web step is the fragment tagged RenewWeb. Its WebView is found by a depth-first
        // search, since its position in the layout is not fixed here.
        val web = first.supportFragmentManager.findFragmentByTag("RenewWeb")!!.requireView()
        fun webView(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }
        val page = shadowOf(webView(web)!!).lastLoadedUrl
        // The page URL must carry an AutoRenewId parameter. The URL is also the assertion message.
        assertTrue(page, page.contains("AutoRenewId="))
        BackendStandIn.payNextCheckout()
        // execute() blocks until the response arrives, and close() releases it.
        OkHttpClient().newCall(Request.Builder().url(page).build()).execute().close()

        // Again: the saved card is picked, a package unchecked, and the plan is registered on the card at once.
        val again = autoRenewal()
        // The second visit preselects a saved card, shown masked.
        assertEquals("**** **** **** 1111", text(again, R.id.number))
        again.findViewById<View>(R.id.selectionLayout).performClick()
        Host.idle(500)
        // The seed's two cards, then the one the payment page saved (the list shows the first rows).
        assertTrue(dialogText(), dialogText().startsWith("Select a credit card, Proceed with a new card, **** **** **** 4242"))
        assertEquals(4, (ShadowDialog.getLatestDialog() as AlertDialog).listView.adapter.count)
        // Row 3 is the last of the four rows.
        pickFromDialog(3)
        // Unchecking the fourth package row drops the total from 47.50 to 37.50 USD, a 10.00 step.
        again.findViewById<ViewGroup>(R.id.checkboxesLayout).getChildAt(3).findViewById<View>(R.id.packageCheckBox).performClick()
        Host.idle(2_000)
        assertEquals("37.50 USD", text(again, R.id.totalPriceText))
        again.findViewById<View>(R.id.checkoutButton).performClick()
        Host.idle(2_000)
        // Row 0 of the next dialog is taken. The message must then name the card and the new 37.50
        // USD total.
        pickFromDialog(0)
        assertTrue(dialogText(), dialogText().startsWith("Auto renewal is on: card **** **** **** 1111 will pay 37.50 USD on "))
    }
}
