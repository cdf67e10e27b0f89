/*
 * Runs whole account screens under Robolectric against BackendStandIn. Each test signs in through
 * BackendGraph, launches MainActivity through Host and drives it with clicks, typing and dialog
 * buttons. Host.settings runs once for the class and Host.backend runs before each test, while
 * BackendStandIn is stopped after each. What a screen shows is read back as the text of its
 * visible TextViews, so assertions can compare whole dialogs and list rows. A screen started from
 * another one is checked by the intent it fired and is then launched from that intent, because
 * Robolectric does not start it on its own.
 */
package app.jobs

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.BackendGraph
import app.Host
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputLayout
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.account.AccountManagementActivity
import com.ixvadex.cablevision.features.account.MyProfileActivity
import com.ixvadex.cablevision.features.home.MainActivity
import com.ixvadex.cablevision.features.launch.RootActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import stub.backend.BackendStandIn

/** Account jobs from the start, signed in as the seed's profile, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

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
     * Walks the tree depth first, in child order, and a hidden view drops its whole subtree.
     * Buttons are TextViews, so their labels appear too, which is why a dialog reads as its
     * message followed by its button texts.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Only the most recently shown dialog is read, so a test must read it before another dialog
     * opens.
     */
    private fun dialogTexts() = texts(ShadowDialog.getLatestDialog().window!!.decorView)

    private fun type(activity: Activity, id: Int, text: String) =
        activity.findViewById<TextInputLayout>(id).editText!!.setText(text)

    /** The main screen of the signed-in seed profile, with its drawer's My account open when [myAccount]. */
    private fun main(myAccount: Boolean = false) = Host.launch(MainActivity::class.java, millis = 5_000).also {
        // My account is opened by firing the drawer menu's action directly; the two-second idle
        // follows either way.
        if (myAccount) it.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.myAccountFragment, 0)
        Host.idle(2_000)
    }

    /**
     * Asserts that the next started intent targets the expected class, then launches that activity
     * from the same intent so its extras carry over.
     */
    private fun <A : Activity> follow(from: Activity, type: Class<A>): A =
        shadowOf(from).nextStartedActivity.also { assertEquals(type.name, it.component?.className) }.let { Host.launch(type, it) }

    @Test
    fun homeShowsGreetingAccountsPackagesNewsAndCallChooser() {
        BackendGraph().signIn()
        val home = main()
        val shown = texts(home.window.decorView).joinToString("\n")
        // The time-of-day word depends on the clock, so any of the three is accepted.
        assertTrue(Regex("Good (morning|afternoon|evening) Rami").containsMatchIn(shown))
        listOf("100200300400", "Sports extra", "Pay in the app").forEach { assertTrue(it, it in shown) }
        // The call action opens a chooser whose texts are its two options and Cancel.
        home.findViewById<View>(R.id.callAction).performClick()
        Host.idle(300)
        assertEquals(listOf("Call", "WhatsApp", "Cancel"), dialogTexts())
    }

    /** Back on home from another screen, the promotions banner turns its pages again. */
    @Test
    fun homeBannerScrollsAgainAfterAnotherScreen() {
        BackendGraph().signIn()
        val home = main(myAccount = true)
        home.onBackPressed()
        Host.idle(1_000)
        val banner = home.findViewById<ViewPager2>(R.id.banner)
        val page = banner.currentItem
        Host.idle(3_500)
        // After 3.5 s the banner should have moved one page, wrapping from the last page to the
        // first, for example page 2 of 3 goes to 0.
        assertEquals((page + 1) % banner.adapter!!.itemCount, banner.currentItem)
    }

    @Test
    fun homeOfAProfileWithNoAccountOffersToAddOne() {
        // This number signs in to a profile with no linked account.
        BackendGraph().signIn("76555666")
        val home = main()
        assertTrue("You have no receivers yet." in texts(home.window.decorView))
        assertTrue(home.findViewById<View>(R.id.addReceiver2).isShown)
        home.findViewById<View>(R.id.addReceiver2).performClick()
        Host.idle(300)
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.cablevision_satellite).isShown)
    }

    @Test
    fun linkAnExistingAccountWithAndWithoutVerification() {
        BackendGraph().signIn()
        val home = main()
        // Office has the profile's mobile: added at once. Chalet has another: its customer form comes first.
        for ((card, name) in listOf("100200300500" to "Office", "100200300600" to "Chalet")) {
            Host.satelliteOption(home, R.id.enrollExistingReceiverButton)
            type(home, R.id.smartCardNumberLayout, card); type(home, R.id.accountNameLayout, name); type(home, R.id.locationLayout, "Hamra")
            home.findViewById<View>(R.id.proceedButton).performClick()
            Host.idle(3_000)
            // Only the first card's dialog is checked inside the loop; the second card's result is
            // checked after its form.
            if (name == "Office") assertEquals(listOf("The account was added successfully.", "OK"), dialogTexts())
            // Each result dialog is dismissed so the next pass and the form below start without
            // it.
            ShadowDialog.getLatestDialog().dismiss()
            Host.idle(500)
        }
        assertEquals("Profile Verification", texts(home.window.decorView).first())
        // The verification form opens already filled with the second card's mobile number.
        assertEquals("71333444", home.findViewById<TextInputLayout>(R.id.mobileNumberLayout).editText!!.text.toString())
        home.findViewById<View>(R.id.nextButton).performClick()
        Host.idle(3_000)
        assertEquals(listOf("The account was added successfully.", "OK"), dialogTexts())
    }

    @Test
    fun myAccountAndMyProfileLoadSaveAndDelete() {
        val graph = BackendGraph().apply { signIn() }
        val hub = main(myAccount = true)
        assertTrue("Hello Rami" in texts(hub.window.decorView))
        hub.findViewById<View>(R.id.myProfileLayout).performClick()
        val profile = follow(hub, MyProfileActivity::class.java)
        assertTrue(listOf("Rami", "Haddad", "rami@mail.example").all { it in texts(profile.window.decorView) })
        // The first click switches the profile into edit mode, and the second saves the typed
        // name.
        profile.findViewById<View>(R.id.editSaveButton).performClick()
        type(profile, R.id.firstNameLayout, "Ramzi")
        profile.findViewById<View>(R.id.editSaveButton).performClick()
        Host.idle(3_000)
        // A freshly launched profile screen shows the new name, so the change outlived the screen
        // that made it.
        assertTrue("Ramzi" in texts(Host.launch(MyProfileActivity::class.java).window.decorView))
        profile.findViewById<View>(R.id.deleteProfileButton).performClick()
        Host.idle(300)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmButton).performClick()
        Host.idle(3_000)
        assertEquals("Your profile was deleted", dialogTexts().first())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Host.idle(300)
        // Deleting the profile signs the session out and points the app back to RootActivity.
        assertFalse(graph.session.isLoggedIn())
        assertEquals(RootActivity::class.java.name, shadowOf(profile).nextStartedActivity.component?.className)
    }

    @Test
    fun linkedAccountsListDetailsEditDelete() {
        BackendGraph().signIn()
        val hub = main(myAccount = true)
        hub.findViewById<View>(R.id.accountManagementLayout).performClick()
        val accounts = follow(hub, AccountManagementActivity::class.java)
        val list = accounts.findViewById<RecyclerView>(R.id.accountsRV)
        assertEquals(listOf("Home", "100200300400"), texts(list))
        list.getChildAt(0).performClick()
        Host.idle(2_000)
        assertTrue("Smart card 100200300400" in texts(accounts.window.decorView))
        assertTrue(shadowOf(accounts).clickMenuItem(R.id.editAction))
        Host.idle(1_000)
        type(accounts, R.id.accountNameLayout, "Family home")
        accounts.findViewById<View>(R.id.saveButton).performClick()
        Host.idle(3_000)
        assertEquals("The account was updated successfully.", dialogTexts().first())
        ShadowDialog.getLatestDialog().dismiss()
        Host.idle(1_000)
        assertEquals("Family home", texts(accounts.window.decorView).first())
        accounts.onBackPressed()
        Host.idle(2_000)
        val shown = accounts.findViewById<RecyclerView>(R.id.accountsRV)
        assertEquals(listOf("Family home", "100200300400"), texts(shown))
        // A long click on a row's arrow opens the popup, and its delete item is fired through the
        // listener Robolectric recorded.
        shown.getChildAt(0).findViewById<View>(R.id.arrow).performLongClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.deleteAction))
        Host.idle(300)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Host.idle(3_000)
        // After the confirmed delete, the list shows no text at all.
        assertEquals(emptyList<String>(), texts(shown))
    }
}
