/*
 * Callable that moves the fragment's navigation up one level; SentDialogAction uses it as the
 * alert button handler.
 */
package app.contactus

import androidx.navigation.fragment.findNavController
import com.ixvadex.cablevision.features.contactus.ContactUsFragment

class NavigateBackAction(private val fragment: ContactUsFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigateUp()
    }
}
