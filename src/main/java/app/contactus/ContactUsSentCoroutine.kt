/*
 * Waits one second, passes the fragment's orderRecord to the host activity's requireAccount with
 * an empty callback, then navigates up.
 */
package app.contactus

import androidx.navigation.fragment.findNavController
import app.di.BaseActivity
import com.ixvadex.cablevision.features.contactus.ContactUsFragment
import kotlinx.coroutines.delay

suspend fun sendContactUsSent(fragment: ContactUsFragment) {
    // Short pause before refreshing the account and leaving the screen
    delay(1000)
    (fragment.activity as? BaseActivity)?.requireAccount(fragment.orderRecord, NoOpAction, null)
    fragment.findNavController().navigateUp()
}

private object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
