package app.pkg

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.NavController

/** Navigation and intent helpers that the screens call through this object. */
object BuildFlags {

    /** Runs [action] only while [destinationId] is the current destination, so a repeated tap navigates once. */
    @JvmStatic
    fun runIfFrom(navController: NavController, destinationId: Int, action: (NavController) -> Unit) {
        if (navController.currentDestination?.id == destinationId) {
            action(navController)
        }
    }

    /** Goes up in [navController]; at its start destination the activity finishes. */
    @JvmStatic
    fun navigateUp(navController: NavController, activity: Activity) {
        if (!navController.navigateUp()) {
            activity.finish()
        }
    }

    /** Opens the share sheet with [subject] and [message]. */
    @JvmStatic
    fun Fragment.share(subject: String, message: String) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, message)
        startActivity(Intent.createChooser(intent, subject))
    }

    /** Opens a WhatsApp chat with [number]; throws when WhatsApp is not installed. */
    @JvmStatic
    fun openWhatsApp(fragment: Fragment, number: String) {
        fragment.requireContext().packageManager.getPackageInfo("com.whatsapp", 0)
        val uri = Uri.parse("https://api.whatsapp.com/send?phone=" + number.replace("+", ""))
        fragment.startActivity(Intent(Intent.ACTION_VIEW, uri).setPackage("com.whatsapp"))
    }
}
