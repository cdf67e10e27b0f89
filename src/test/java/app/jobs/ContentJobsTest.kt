/*
 * Drives the signed-in main screen through its drawer under Robolectric to check settings, about
 * us, contact us, the three web pages, live chat and an opened OneSignal push. Host.settings()
 * runs once for the class. Host.backend() runs before each test and BackendStandIn.stop() after
 * it. Most tests start from signedInMain, which signs in through BackendGraph before launching
 * MainActivity. The open extension then fires a drawer item, idles and returns the fragment now
 * shown, and the test clicks that fragment's views. Outcomes are read from started intents, the
 * clipboard, popup windows, the latest dialog and WebView shadows.
 */
package app.jobs

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import app.Host
import app.BackendGraph
import com.android.internal.view.menu.ContextMenuBuilder
import com.google.android.material.navigation.NavigationView
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.chat.LiveChatActivity
import com.ixvadex.cablevision.features.home.MainActivity
import com.ixvadex.cablevision.features.launch.RootActivity
import com.ixvadex.cablevision.features.settings.SettingsFragment
import com.ixvadex.cablevision.ui.spinner.MaterialSpinner
import app.factory.AccountUseCase
import com.onesignal.OSNotification
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.backend.BackendStandIn

/** Settings, about us, contact us, the web pages, live chat and an opened push, from the program's start. */
@RunWith(RobolectricTestRunner::class)
class ContentJobsTest {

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
     * Signs in before launching, so MainActivity starts with a session. Each call signs in again
     * and launches a new MainActivity instance, which the settings test relies on for its second
     * half.
     */
    private fun signedInMain(): MainActivity {
        BackendGraph().signIn()
        return Host.launch(MainActivity::class.java)
    }

    /** Picks a drawer item as the user does and returns the screen it shows. */
    private fun MainActivity.open(item: Int): Fragment {
        // performIdentifierAction fires the item as a tap would, so the NavigationView's own
        // selection listener does the navigation.
        findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(item, 0)
        // Gives the navigation 2,000 ms of idle time before the shown fragment is looked up.
        Host.idle(2_000)
        // The fragment in nav_host_main keeps the shown screen among its child fragments, and
        // first() takes it. On an empty list first() throws, so the test fails right here.
        return supportFragmentManager.findFragmentById(R.id.nav_host_main)!!.childFragmentManager.fragments.first()
    }

    /**
     * Collects the text of every TextView depth-first, in child order. Button labels count too,
     * since Button is a TextView. A null view or a non-text leaf gives an empty list.
     */
    private fun texts(view: View?): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Depth-first search that returns the view itself if it is a ListView, otherwise the first
     * ListView among its descendants, or null when the tree holds none.
     */
    private fun listView(view: View?): ListView? = view as? ListView
        ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { listView(group.getChildAt(it)) } }

    @Test
    fun settingsSwitchLanguageAndPushCopyVersionAndLogOut() {
        val main = signedInMain()
        val settings = main.open(R.id.settingsFragment).requireView()
        val push = settings.findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.notificationsSwitch)
        val wasOn = push.isChecked
        // The row is clicked, not the switch. The switch must flip, and the subscription state
        // OneSignal reports must then equal the new switch state.
        settings.findViewById<View>(R.id.notificationsLayout).performClick()
        assertEquals(!wasOn, push.isChecked)
        assertEquals(push.isChecked, OneSignal.getDeviceState()?.isSubscribed)

        // ContextMenuBuilder builds the version row's long-press menu without a real long press.
        // Item 0 is fired, and the clipboard's first clip must then hold the version summary text.
        val menu = ContextMenuBuilder(main)
        settings.findViewById<View>(R.id.appVersionLayout).createContextMenu(menu)
        menu.performIdentifierAction(menu.getItem(0).itemId, 0)
        val clip = (main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip
        assertEquals(settings.findViewById<android.widget.TextView>(R.id.appVersionSummaryText).text.toString(),
            clip?.getItemAt(0)?.text.toString())

        settings.findViewById<View>(R.id.languageLayout).performClick()
        // The language picker appears as a popup window. Its list is found by searching the
        // popup's content view, and position 1, the second entry, is clicked.
        val languages = listView(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView)!!
        languages.performItemClick(null, 1, 1)
        Host.idle()
        // A language change must restart the app from RootActivity, read as the next activity
        // MainActivity started.
        val restarted = shadowOf(main).nextStartedActivity
        assertEquals(RootActivity::class.java.name, restarted?.component?.className)

        // Pairs a newly launched signed-in MainActivity (first) with its settings fragment
        // (second).
        val settings2 = signedInMain().let { it to it.open(R.id.settingsFragment) }
        settings2.second.requireView().findViewById<View>(R.id.loginLogoutLayout).performClick()
        Host.idle(2_000)
        // After logout the session must report logged out, and RootActivity must be started. That
        // intent is then launched to check it lands on the login destination.
        assertFalse((settings2.second as SettingsFragment).session.isLoggedIn())
        val login = shadowOf(settings2.first).nextStartedActivity
        assertEquals(RootActivity::class.java.name, login.component?.className)
        val root = Host.launch(RootActivity::class.java, login)
        assertEquals(R.id.loginFragment, root.findNavController(R.id.nav_host_fragment).currentDestination?.id)
    }

    @Test
    fun aboutUsSocialLinksShareAndFeedback() {
        val main = signedInMain()
        val about = main.open(R.id.aboutUsFragment)
        val view = about.requireView()
        view.findViewById<View>(R.id.fb).performClick()
        // The Facebook row must start an ACTION_VIEW intent.
        val fb = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, fb.action)
        (about as com.ixvadex.cablevision.features.aboutus.AboutUsFragment).toolbar!!.menu.performIdentifierAction(R.id.shareAction, 0)
        // Share goes through a chooser, so the started intent's action is ACTION_CHOOSER rather
        // than the wrapped share action.
        val share = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // Send feedback navigates within the main nav graph to contact us instead of starting an
        // activity.
        view.findViewById<View>(R.id.sendFeedback).performClick()
        Host.idle(2_000)
        assertEquals(R.id.contactUsFragment, main.findNavController(R.id.nav_host_main).currentDestination?.id)
    }

    @Test
    fun contactUsSendsARequest() {
        val main = signedInMain()
        val contact = main.open(R.id.contactUsFragment)
        val view = contact.requireView()
        val subjects = view.findViewById<MaterialSpinner>(R.id.subjectSpinner)
        // The subject spinner must hold five entries. Position 1 is chosen.
        assertEquals(5, subjects.adapter.count)
        subjects.setSelection(1)
        view.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tellUsMoreLayout).editText!!.setText("No picture since this morning")
        view.findViewById<View>(R.id.sendButton).performClick()
        // 3,000 ms lets the request complete. The confirmation is then found by walking the latest
        // dialog's decor view.
        Host.idle(3_000)
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Your inquiry has been sent. Thank you for contacting us."))
    }

    @Test
    fun contactUsWithNoLinkedAccountSaysSo() {
        val graph = BackendGraph().apply { signIn() }
        // Runs AccountUseCase for account 5001 and waits with blockingGet before MainActivity
        // starts, so its effects are in place when contact us opens.
        AccountUseCase(graph.dispatchers, graph.api, graph.session, graph.errors).createSingle(AccountUseCase.Params(5001)).blockingGet()
        val main = Host.launch(MainActivity::class.java)
        main.open(R.id.contactUsFragment)
        Host.idle(2_000)
        // Without a linked account, contact us shows a prompt and the nav controller ends on home,
        // not on contact us.
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Please create an account to continue."))
        assertEquals(R.id.homeFragment, main.findNavController(R.id.nav_host_main).currentDestination?.id)
    }

    @Test
    fun webPagesAndLiveChatOpen() {
        val main = signedInMain()
        // Each drawer page is paired with its link string. The WebView shadow's lastLoadedUrl must
        // equal that string exactly.
        for ((item, link) in listOf(R.id.faqsFragment to R.string.faqs_link, R.id.termsConditionsFragment to R.string.terms_link,
                R.id.privacyPolicyFragment to R.string.privacy_link)) {
            val web = main.open(item).requireView().findViewById<WebView>(R.id.webView)
            assertEquals(main.getString(link), shadowOf(web).lastLoadedUrl)
        }
        // Going back to home through the drawer reaches the chat button. The LiveChatActivity it
        // starts is then launched with that same intent so its WebView's URL can be read.
        main.open(R.id.homeFragment).requireView().findViewById<View>(R.id.chatButton).performClick()
        val chat = shadowOf(main).nextStartedActivity
        assertEquals(LiveChatActivity::class.java.name, chat.component?.className)
        val chatActivity = Host.launch(LiveChatActivity::class.java, chat)
        assertEquals("https://livehelp.example/index.php/", shadowOf(chatActivity.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun openedPushShowsItsTextAndGoesOnToTheApp() {
        // RootActivity is launched before the push is opened. The open handler is then called
        // directly on OneSignal.n with a built result.
        Host.launch(RootActivity::class.java)
        OneSignal.n.notificationOpened(OSNotificationOpenedResult(OSNotification("Offer", "Sports extra at half price", null, null)))
        // The opened push starts an activity from the application. That intent is launched as
        // RootActivity, which must show the push's body in R.id.message.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val push = Host.launch(RootActivity::class.java, opened)
        assertEquals("Sports extra at half price", push.findViewById<android.widget.TextView>(R.id.message).text.toString())
        // Go to app must start RootActivity again and finish the push screen.
        push.findViewById<View>(R.id.goToAppButton).performClick()
        assertEquals(RootActivity::class.java.name, shadowOf(push).nextStartedActivity.component?.className)
        assertTrue(push.isFinishing)
    }
}
