/*
 * Tests the renewal purchase in Robolectric against BackendStandIn, each test starting signed in
 * on its own backend. renewScreen() takes MainActivity's Renew tab to InstallPackagesActivity,
 * whose steps are fragments found by tag: FirstStep, Basket, PaymentMethod and RenewWeb. payBy()
 * walks through checkout, payment method and currency. The dialog helpers read and press only the
 * latest dialog; dialogText() joins the shown texts of a showing dialog with ", ", so each
 * expected string is a title or message followed by its buttons or list items. Pickers are
 * activities the test builds from the captured intent and answers through receiveResult.
 */
package app.jobs

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.BackendGraph
import app.Host
import app.account.SendCodeUseCase
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.home.MainActivity
import com.ixvadex.cablevision.features.packages.InstallPackagesActivity
import com.ixvadex.cablevision.features.renew.SelectScooterLocationActivity
import com.ixvadex.cablevision.ui.spinner.MaterialSpinner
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

/** Renew online to the payment page, and cash collection, from the main screen against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PaymentJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun settings() = Host.settings()
    }

    /**
     * The backend is set up before signIn, so the sign-in is made against this test's backend.
     */
    @Before
    fun backend() { Host.backend(); BackendGraph().signIn() }

    @After
    fun stop() = BackendStandIn.stop()

    /**
     * Depth-first in child order over shown TextViews only, skipping blank as well as empty text.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> if (v.isShown && v.text.isNotBlank()) listOf(v.text.toString()) else emptyList()
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
    /**
     * CheckBox is tested before ViewGroup; any other view gives an empty list.
     */
    private fun boxes(v: View): List<CheckBox> = if (v is CheckBox) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { boxes(g.getChildAt(it)) } }.orEmpty()
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
    /**
     * Empty when there is no dialog or the latest one is no longer showing, so a closed dialog
     * does not leak into a later check.
     */
    private fun dialogText() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { texts(it.window!!.decorView) }.orEmpty().joinToString()
    private fun press(button: Int, millis: Long = 3_000) { dialog().getButton(button).performClick(); Host.idle(millis) }
    /**
     * The row passed to performItemClick is made by the adapter for that index, so the click does
     * not need the list's rows laid out; position and id are both the index.
     */
    private fun pick(index: Int, millis: Long = 3_000) { dialog().listView.let { it.performItemClick(it.adapter.getView(index, null, it), index, index.toLong()) }; Host.idle(millis) }
    private fun laidOut(rv: RecyclerView) = rv.apply { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) }
    /**
     * requireView fails when the tagged step has no view yet.
     */
    private fun InstallPackagesActivity.step(tag: String) = supportFragmentManager.findFragmentByTag(tag)!!.requireView()

    /** The Renew tab opens the renewal of the profile's receiver (the first account). */
    private fun renewScreen(): InstallPackagesActivity {
        val main = Host.launch(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.renewOnlineFragment
        Host.idle(2_000)
        // The tab starts InstallPackagesActivity, which the test builds from the started intent.
        return Robolectric.buildActivity(InstallPackagesActivity::class.java, shadowOf(main).nextStartedActivity).setup().get().also { Host.idle(3_000) }
    }

    /** Checkout of the basket, a payment method confirmed, then the currency (USD). */
    private fun payBy(a: InstallPackagesActivity, method: Int) {
        // Checkout from the basket opens the payment methods, and row method is clicked: 0 for the
        // web payment and 2 for cash collection in these tests.
        a.step("Basket").findViewById<View>(R.id.checkoutButton).performClick()
        Host.idle(3_000)
        laidOut(a.step("PaymentMethod").findViewById(R.id.paymentMethodsRV)).getChildAt(method).performClick()
        Host.idle(1_000)
        press(DialogInterface.BUTTON_POSITIVE)
        // The currency dialog's title and its two items, joined; item 0, USD, is picked.
        assertEquals("Choose the currency, USD, LBP", dialogText())
        pick(0, 4_000)
    }

    @Test
    fun renewOnlineGoesFromReceiverAndPackagesThroughTheBasketToThePaymentPage() {
        // The profile's second receiver, linked through the app's own AccountAdd request.
        val graph = BackendGraph()
        // The params carry card 100200300500, a location and the name Office; blockingGet waits
        // for the single, so the second account exists before the screen opens.
        SendCodeUseCase(graph.dispatchers, graph.api, graph.session, graph.errors).createSingle(SendCodeUseCase.Params("100200300500", "Hamra", "Office")).blockingGet()
        val a = renewScreen()
        val renew = a.step("FirstStep")
        // On failure the message is all the step's texts, joined.
        assertTrue(texts(renew).joinToString(), texts(renew).containsAll(listOf("Home", "100200300400", "Family", "Sports extra", "Choose the duration", "47.50 USD")))
        // A mistake: nothing left to renew; the server refuses and the screen says so.
        while (true) { boxes(renew).firstOrNull { it.isChecked && it.isEnabled }?.performClick() ?: break; Host.idle(1_500) }
        renew.findViewById<View>(R.id.checkoutButton).performClick()
        Host.idle(2_000)
        assertTrue(dialogText(), dialogText().contains("Choose at least one package to renew"))
        press(DialogInterface.BUTTON_POSITIVE, 500)
        // Ticking the first enabled box again leaves one package, enough for checkout.
        boxes(renew).first { it.isEnabled }.performClick()
        Host.idle(1_500)
        renew.findViewById<View>(R.id.checkoutButton).performClick()
        Host.idle(3_000)
        // Back from the basket, the other receiver is picked and put in the basket too.
        a.onSupportNavigateUp()
        Host.idle(1_000)
        renew.findViewById<View>(R.id.receivers).performClick()
        Host.idle(500)
        // Title and both accounts; item 1 is Office.
        assertEquals("Select your account, Home / 100200300400, Office / 100200300500", dialogText())
        pick(1)
        renew.findViewById<View>(R.id.checkoutButton).performClick()
        Host.idle(3_000)
        val orders = laidOut(a.step("Basket").findViewById(R.id.basketOrdersRV))
        // Each order row reads name, card, total and tax note: two rows, Home then Office, at
        // 15.00 USD each.
        assertEquals(listOf("Home", "100200300400", "Total 15.00 USD", "All taxes included", "Office", "100200300500", "Total 15.00 USD", "All taxes included"), texts(orders))
        // A long press on the Office row's content asks to remove it; positive removes it, and a
        // fresh layout shows Home alone.
        orders.getChildAt(1).findViewById<View>(R.id.contentLayout).performLongClick()
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals(listOf("Home", "100200300400", "Total 15.00 USD", "All taxes included"), texts(laidOut(orders)))
        // Up from the payment methods: the basket again, with its toolbar image.
        a.step("Basket").findViewById<View>(R.id.checkoutButton).performClick()
        Host.idle(3_000)
        // Up from the payment methods returns to the basket, whose toolbar image is shown again.
        a.onSupportNavigateUp()
        Host.idle(1_000)
        assertTrue(a.findViewById<View>(R.id.toolbarImage).isShown)
        payBy(a, 0)
        val web = a.step("RenewWeb").findViewById<WebView>(R.id.webView)
        // Host follows the page's redirect; the payment is not completed, and the dialog gives its
        // message and Close.
        Host.followRedirect(web)
        assertEquals("The payment was not completed: nothing was charged and your order is still unpaid, Close", dialogText())
        press(DialogInterface.BUTTON_POSITIVE, 200)
        // Close finishes the renewal activity.
        assertTrue(a.isFinishing)
    }

    @Test
    fun cashCollectionSavesTheAddressAndChecksOut() {
        val a = renewScreen()
        a.step("FirstStep").findViewById<View>(R.id.checkoutButton).performClick()
        Host.idle(3_000)
        // Method 2 is cash collection, which starts the scooter picker for a result.
        payBy(a, 2)
        val pick = shadowOf(a).nextStartedActivityForResult
        // The device's fix: the map's camera goes there and its address is looked up; then Select.
        Host.location(33.89, 35.48)
        // The picker is built from the captured intent after the fix is set.
        val picker = Robolectric.buildActivity(SelectScooterLocationActivity::class.java, pick.intent).setup().get()
        Host.idle(2_000)
        // A mistake: no district chosen; no confirmation is asked.
        picker.findViewById<View>(R.id.selectButton).performClick()
        Host.idle(500)
        // With no district chosen the select click shows no dialog, and payBy's currency dialog is
        // no longer showing, so dialogText is empty.
        assertTrue(dialogText().isEmpty())
        // District item 0 and city item 1; the confirm dialog then reads its question and its two
        // buttons.
        picker.findViewById<MaterialSpinner>(R.id.districtsSpinner).setSelection(0)
        picker.findViewById<MaterialSpinner>(R.id.citiesSpinner).setSelection(1)
        picker.findViewById<View>(R.id.selectButton).performClick()
        Host.idle(500)
        assertEquals("Send the scooter to this location?, Cancel, Confirm", dialogText())
        press(DialogInterface.BUTTON_POSITIVE)
        // Confirm finishes the picker with a result, which the renewal activity gets through
        // receiveResult and answers with the delivery dialog.
        assertTrue(picker.isFinishing)
        shadowOf(a).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        Host.idle(500)
        // The delivery text names the chosen city and district.
        assertEquals("We will deliver to Hamra, Beirut, OK", dialogText())
    }

    @Test
    fun cashCollectionPickerAcceptsApproximateLocationAlone() {
        val a = renewScreen()
        a.step("FirstStep").findViewById<View>(R.id.checkoutButton).performClick()
        Host.idle(3_000)
        payBy(a, 2)
        // Here the picker is built before any fix or permission is set up.
        val picker = Robolectric.buildActivity(SelectScooterLocationActivity::class.java, shadowOf(a).nextStartedActivityForResult.intent).setup().get()
        Host.idle(500)
        // The prompt's answer: precise location refused, approximate location granted.
        Host.location(33.89, 35.48, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The permission answer goes straight to the picker under its own request code: fine
        // denied at index 0, coarse granted at index 1.
        picker.onRequestPermissionsResult(SelectScooterLocationActivity.REQUEST_LOCATION_PERMISSION,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED))
        Host.idle(2_000)
        // Coarse location alone is accepted: no dialog shows, the picker stays open, and the
        // camera sits at latitude 33.89 to within 1e-6.
        assertEquals("", dialogText())
        assertFalse(picker.isFinishing)
        assertEquals(33.89, picker.locationProvider!!.cameraPosition.target.latitude, 1e-6)
    }
}
