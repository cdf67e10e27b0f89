package app

import android.content.Intent
import android.os.Looper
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendStandIn
import stub.host.AndroidKeyStoreStandIn
import java.time.Duration

/** The start as the host runs it: the app's own App and injector, the launcher activity, the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun settings() {
            AndroidKeyStoreStandIn.install()
            System.setProperty("cablevision.backend.url", BackendStandIn.start())
        }
    }

    /** A fresh stand-in for each start; the address keeps its scheme, which the HTTP client read when the app started. */
    @Before
    fun backend() {
        System.setProperty("cablevision.backend.url", BackendStandIn.start())
    }

    @After
    fun stop() = BackendStandIn.stop()

    private fun launch(): RootActivity {
        val activity = Robolectric.buildActivity(RootActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        // The splash waits 1.5 s, then checks the access key and the profile on the IO threads.
        repeat(150) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }
        return activity
    }

    @Test
    fun newUserGoesFromSplashToLogin() {
        val activity = launch()
        assertEquals(R.id.loginFragment, activity.findNavController(R.id.nav_host_fragment).currentDestination?.id)
    }

    @Test
    fun signedInUserGoesToMainScreen() {
        BackendGraph().signIn()
        val started = shadowOf(launch()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
    }
}
