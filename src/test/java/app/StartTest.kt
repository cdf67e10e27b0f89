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
}
