package app

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stub.backend.BackendStandIn
import java.io.File
import java.io.FileOutputStream

/**
 * The start command of the README (`mvn -B test -Dtest=StartApp`), not a test: starts the backend
 * stand-in on localhost, points `cablevision.backend.url` at it, launches the app from its launcher
 * intent as the host does (with -Dstart.signedIn=true, signed in first), follows the activities it starts, then prints the visible texts of the
 * screen it reaches and writes that screen to target/start.png (Robolectric's native graphics).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    companion object {
        /** The host's settings come before the app starts: the Keystore stand-in and the backend's address. */
        @JvmStatic
        @BeforeClass
        fun settings() = Host.settings()
    }

    @After
    fun stop() {
        BackendStandIn.stop()
        System.clearProperty("cablevision.backend.url")
    }

    @Test
    fun start() {
        // -Dstart.signedIn=true signs the seed's profile (-Dstart.mobile, by default the one with accounts) in first
        // (through the app's own use cases), so the start reaches the main screen; otherwise a new user reaches the login screen.
        if (System.getProperty("start.signedIn") == "true") BackendGraph().signIn(System.getProperty("start.mobile", "70111222"))
        val context = RuntimeEnvironment.getApplication()
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        var activity: android.app.Activity? = null
        // Each activity the current one starts is launched in turn, as the host would.
        while (intent != null) {
            val component = intent.component ?: context.packageManager.resolveActivity(intent, 0)!!.activityInfo
                .let { android.content.ComponentName(it.packageName, it.name) }
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(component.className) as Class<android.app.Activity>
            activity = Robolectric.buildActivity(type, intent.setComponent(component)).setup().get()
            Host.idle(5_000)
            intent = shadowOf(activity).nextStartedActivity
        }
        val root = activity!!.window.decorView
        texts(root).forEach { println(it) }
        // A dialog shown over the screen is visible too.
        org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { texts(it.window!!.decorView).forEach { t -> println(t) } }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        FileOutputStream(File("target/start.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to target/start.png")
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
