package app

import androidx.navigation.findNavController
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.home.MainActivity
import com.ixvadex.cablevision.features.launch.RootActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import android.widget.TextView
import app.logout.LogoutUseCase
import org.robolectric.shadows.ShadowDialog
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendStandIn

/** The start as the host runs it: the app's own App and injector, the launcher activity, the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun settings() = Host.settings()
    }

    @Before
    fun backend() = Host.backend()

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun newUserGoesFromSplashToLogin() {
        // The splash waits 1.5 s, then checks the access key and the profile on the IO threads.
        val activity = Host.launch(RootActivity::class.java)
        assertEquals(R.id.loginFragment, activity.findNavController(R.id.nav_host_fragment).currentDestination?.id)
    }

    @Test
    fun signedInUserGoesToMainScreen() {
        BackendGraph().signIn()
        val started = shadowOf(Host.launch(RootActivity::class.java)).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
    }

    @Test
    fun sessionEndedOnServerShowsItsMessageThenLogin() {
        val graph = BackendGraph()
        graph.signIn()
        // Signed out elsewhere: the server ends the profile's sessions; this device keeps its own.
        LogoutUseCase(graph.api, graph.contentApi, graph.session, graph.errors, graph.dispatchers).createSingle(Unit).blockingGet()
        val activity = Host.launch(RootActivity::class.java)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Your session has ended: sign in again", dialog.findViewById<TextView>(android.R.id.message).text.toString())
        dialog.findViewById<android.view.View>(android.R.id.button1).performClick()
        Host.idle(1_000)
        assertEquals(R.id.loginFragment, activity.findNavController(R.id.nav_host_fragment).currentDestination?.id)
    }
}
