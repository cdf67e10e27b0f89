package app

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.webkit.WebView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.ixvadex.cablevision.R
import stub.backend.BackendStandIn
import stub.host.AndroidKeyStoreStandIn
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The host's side of a run from the program's start: its settings before the app starts (call [settings] from a
 * `@BeforeClass`), a fresh backend stand-in per test ([backend] in `@Before`, [BackendStandIn.stop] in `@After`),
 * activities launched as the host launches them, and the main looper run with its clock.
 */
object Host {
    fun settings() {
        AndroidKeyStoreStandIn.install()
        System.setProperty("cablevision.backend.url", BackendStandIn.start())
    }

    fun backend() {
        System.setProperty("cablevision.backend.url", BackendStandIn.start())
    }

    /** The device's GPS fix at [latitude], [longitude], which the app is allowed to read by [permission]. */
    fun location(latitude: Double, longitude: Double, permission: String = Manifest.permission.ACCESS_FINE_LOCATION) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(permission)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).also { it.latitude = latitude; it.longitude = longitude })
    }

    /** Runs the main looper, advancing its clock, for [millis] while the app's IO threads answer. */
    fun idle(millis: Long = 1_000) {
        repeat((millis / 20).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }
    }

    /** The web engine that the host lacks: [web]'s page is loaded and the address it redirects to goes to the screen's client. */
    fun followRedirect(web: WebView) {
        val page = URL(shadowOf(web).lastLoadedUrl).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        web.webViewClient.shouldOverrideUrlLoading(web, page.getHeaderField("Location"))
    }

    fun <A : Activity> launch(type: Class<A>, intent: Intent = Intent(Intent.ACTION_MAIN), millis: Long = 3_000): A =
        Robolectric.buildActivity(type, intent).setup().get().also { idle(millis) }

    /** The home screen's add-account dialog (the add button that the screen shows), its Cablevision satellite choice, then [button] of the satellite options sheet. */
    fun satelliteOption(main: Activity, button: Int) {
        val add = main.findViewById<View>(R.id.addReceiver)
        (if (add.visibility == View.VISIBLE) add else main.findViewById(R.id.addReceiver2)).performClick()
        idle(300)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cablevision_satellite).performClick()
        idle(300)
        ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()
        idle(1_000)
    }
}
