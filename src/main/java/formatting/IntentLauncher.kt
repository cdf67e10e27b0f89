package formatting

import android.content.Intent
import android.net.Uri
import android.text.Spanned
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment

/** Text and intents of the distributor screens. */
object IntentLauncher {

    /** The server's HTML text (working hours and the like) as styled text. */
    fun formatText(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)

    /** Opens the map app's directions to the point; throws ActivityNotFoundException without one. */
    fun openMapDirections(fragment: Fragment, latitude: Double, longitude: Double) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=$latitude,$longitude")))
    }
}
