/*
 * Drives the app's launch flows in Robolectric against BackendStandIn. The settings are applied
 * once for the class, a backend is set up before each test and stopped after it, and each test
 * launches RootActivity and acts on it only through view ids. Small extension helpers type into
 * text layouts, click and wait, read the nav host's current destination and read the latest
 * dialog's message, and the asserts rest on those. register() is shared by the two registration
 * tests, which go on from the subscription question it leaves showing.
 */
package app.jobs

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import app.BackendGraph
import app.Host
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.textfield.TextInputLayout
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.authentication.SelectLocationFromMapActivity
import com.ixvadex.cablevision.features.home.MainActivity
import com.ixvadex.cablevision.features.launch.RootActivity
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
import java.time.Duration
import stub.backend.BackendStandIn

/** Start, log in, explore as a guest, register, link a smart card; from the launcher, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LaunchJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun settings() = Host.settings()
    }

    /**
     * Runs before every test, so each test starts from its own backend, which stop() ends after
     * the test whether it passed or failed.
     */
    @Before
    fun backend() = Host.backend()

    @After
    fun stop() = BackendStandIn.stop()

    /**
     * Null when the graph has no current destination; fails if the activity has no
     * nav_host_fragment.
     */
    private fun FragmentActivity.destination() = findNavController(R.id.nav_host_fragment).currentDestination?.id

    /**
     * The id names a TextInputLayout and its inner field gets the text; the !! fails on a layout
     * with no edit text. pinView is typed the same way, so it is such a layout too.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<TextInputLayout>(id).editText!!.setText(text)

    /**
     * Every click waits on Host.idle(1_500) before returning, so the caller's asserts come after
     * whatever the click started, such as a backend reply or a navigation, has had that time.
     */
    private fun Activity.click(id: Int) { findViewById<View>(id).performClick(); Host.idle(1_500) }

    /**
     * With no dialog or no message view the text is null, and Kotlin's toString on null gives the
     * string "null", which no assert expects, so a missing dialog fails the compare instead of
     * throwing.
     */
    private fun dialogText() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text.toString()

    /**
     * Types the number and submits it; where it lands, the code check or registration step 1,
     * depends on whether the backend knows the number.
     */
    private fun FragmentActivity.logIn(mobile: String) {
        type(R.id.mobileNumber, mobile)
        click(R.id.loginButton)
    }

    @Test
    fun startShowsUpdateRequiredWhenServerVersionIsAbove() {
        // Version 10029 is published as required before the launch, so the start's version check
        // meets it, shows the update dialog and stays on the splash.
        BackendStandIn.publishAndroidVersion("10029", true)
        val activity = Host.launch(RootActivity::class.java)
        assertEquals(activity.getString(R.string.app_update_required), dialogText())
        assertEquals(R.id.splashFragment, activity.destination())
    }

    @Test
    fun loginWithKnownNumberAndCodeOpensMainScreen() {
        val activity = Host.launch(RootActivity::class.java)
        activity.logIn("70111222")
        assertEquals(R.id.verificationFragment, activity.destination())
        activity.type(R.id.pinView, "0000")
        activity.click(R.id.verify)
        // The wrong code 0000 is tried first, so the error dialog and the resend path are both
        // covered before the right code.
        assertEquals("The code is wrong", dialogText())
        ShadowDialog.getLatestDialog().dismiss()
        // Resend opens after the three-minute countdown and sends a new code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(181))
        // 181 seconds is one past the countdown's 180, so Resend is enabled here; its click
        // disables it again at once.
        assertTrue(activity.findViewById<View>(R.id.resendCode).isEnabled)
        activity.click(R.id.resendCode)
        assertFalse(activity.findViewById<View>(R.id.resendCode).isEnabled)
        // sentCode reads the code BackendStandIn holds as sent to this number, after the resend.
        activity.type(R.id.pinView, BackendStandIn.sentCode("70111222"))
        activity.click(R.id.verify)
        // nextStartedActivity takes the started intent off Robolectric's queue, so a successful
        // code is shown by MainActivity being the activity started.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // A new BackendGraph reads the session the login left: profile 1001 and a non-empty token.
        val session = BackendGraph().session
        assertEquals("1001", session.profileId)
        assertTrue(session.tokenId.isNotEmpty())
    }

    @Test
    fun guestSeesMainScreenAndInboxAsksToSignIn() {
        val activity = Host.launch(RootActivity::class.java)
        // Explore starts MainActivity with no login; the test launches it from the started intent,
        // since Robolectric only records it.
        activity.click(R.id.exploreButton)
        val main = Host.launch(MainActivity::class.java, shadowOf(activity).nextStartedActivity)
        // performIdentifierAction runs the inbox item as a tap would; for a guest it opens the
        // sign-in prompt.
        main.findViewById<Toolbar>(R.id.customToolbar).menu.performIdentifierAction(R.id.inboxAction, 0)
        assertEquals(main.getString(R.string.please_login_message), dialogText())
    }

    /** An unknown number goes to step 1; steps 1 and 2 create the profile, whose subscription question is shown. */
    private fun register(): RootActivity {
        val activity = Host.launch(RootActivity::class.java)
        activity.logIn("70999888")
        assertEquals(R.id.registerStep1Fragment, activity.destination())
        activity.type(R.id.firstNameLayout, "Rami")
        activity.type(R.id.lastNameLayout, "Haddad")
        activity.type(R.id.emailLayout, "rami@example.com")
        activity.click(R.id.nextButton)
        assertEquals(R.id.registerStep2Fragment, activity.destination())
        // Each spinner takes its first entry, the top spinner first.
        activity.findViewById<MaterialSpinner>(R.id.mouhafazaSpinner).setSelection(0)
        activity.findViewById<MaterialSpinner>(R.id.districtSpinner).setSelection(0)
        activity.findViewById<MaterialSpinner>(R.id.citySpinner).setSelection(0)
        activity.type(R.id.streetBuildingLayout, "Main street, building 4")
        // The map picker: once its map is ready it centres on the device's fix; the user pans it, then Select
        // hands back the spot under the pin.
        Host.location(33.89, 35.5)
        activity.findViewById<TextInputLayout>(R.id.addLocationLayout).editText!!.performClick()
        // The field's click starts the picker for a result; the test builds that activity itself
        // from the captured intent.
        val pick = shadowOf(activity).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(SelectLocationFromMapActivity::class.java, pick.intent).setup().get()
        var map: GoogleMap? = null
        (picker.supportFragmentManager.findFragmentById(R.id.mapFragmentContainer) as SupportMapFragment).getMapAsync { map = it }
        Host.idle(1_000)
        assertEquals(LatLng(33.89, 35.5), map!!.cameraPosition.target)
        // Panning from (33.89, 35.5) to (33.9, 35.52) makes the chosen spot differ from the fix,
        // so the result check proves the pin's spot is returned and not the device's.
        map!!.moveCamera(CameraUpdateFactory.newLatLng(LatLng(33.9, 35.52)))
        Host.idle(1_000)
        picker.click(R.id.selectButton)
        assertEquals(LatLng(33.9, 35.52), shadowOf(picker).resultIntent.getParcelableExtra<LatLng>("location_result"))
        // receiveResult hands the picker's result code and intent to RootActivity as the answer to
        // the request it made.
        shadowOf(activity).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // Terms are ticked before Next; a fresh BackendGraph then sees the id of the profile that
        // Next created.
        activity.click(R.id.termsRadio)
        activity.click(R.id.nextButton)
        assertTrue(BackendGraph().session.profileId.isNotEmpty())
        return activity
    }

    /** The smart card screen refuses an empty and an unknown card; a known one opens its customer's form, prefilled and saved. */
    @Test
    fun registeredUserWithSubscriptionLinksSmartCardAndVerifiesProfile() {
        val activity = register()
        // Yes answers register()'s subscription question and leads to the smart card screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesButton).performClick()
        Host.idle(1_000)
        assertEquals(R.id.registerSmartcardFragment, activity.destination())
        activity.type(R.id.locationLayout, "Jounieh")
        activity.type(R.id.accountNameLayout, "Chalet")
        // Proceed with the card field left empty: the card layout shows the Required error.
        activity.click(R.id.proceedButton)
        assertEquals("Required", activity.findViewById<TextInputLayout>(R.id.smartCardNumberLayout).error.toString())
        // 999000 is unknown to the backend and gives the refusal dialog, which is dismissed before
        // the known card 100200300600 is tried.
        activity.type(R.id.smartCardNumberLayout, "999000")
        activity.click(R.id.proceedButton)
        assertEquals("No subscription has this smart card number", dialogText())
        ShadowDialog.getLatestDialog().dismiss()
        activity.type(R.id.smartCardNumberLayout, "100200300600")
        activity.click(R.id.proceedButton)
        assertEquals(R.id.registerProfileVerificationFragment, activity.destination())
        // The first name and mobile come from the card's customer, not from the user just
        // registered.
        val form = listOf(R.id.firstNameLayout, R.id.mobileNumberLayout).map { activity.findViewById<TextInputLayout>(it).editText!!.text.toString() }
        assertEquals(listOf("Maya", "71333444"), form)
        assertTrue(activity.findViewById<View>(R.id.nextButton).isShown)
        activity.click(R.id.nextButton)
        // Saving starts MainActivity and finishes the launch activity.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun registeredUserWithoutSubscriptionGoesToMainScreen() {
        val activity = register()
        // No to the same question starts MainActivity directly.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.noButton).performClick()
        Host.idle(1_000)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
