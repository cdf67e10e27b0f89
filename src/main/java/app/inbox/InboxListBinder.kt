/*
 * Receives a loaded inbox list and installs a new InboxAdapter on the fragment's inboxRV. Tapping
 * a row navigates to that item's details through runIfFrom, which is keyed to R.id.inboxFragment.
 */
package app.inbox

import androidx.navigation.fragment.findNavController
import app.navigation.runIfFrom
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.data.entity.InboxItem
import com.ixvadex.cablevision.features.inbox.InboxFragment
import kotlinx.android.synthetic.main.fragment_inbox.*

class InboxListBinder(private val fragment: InboxFragment) : (List<InboxItem>) -> Unit {
    override fun invoke(item: List<InboxItem>) {
        fragment.apply {
            inboxRV.adapter = InboxAdapter(item) {
                findNavController().runIfFrom(R.id.inboxFragment) {
                    navigate(ActionInboxFragmentToInboxDetailsFragment(it))
                }
            }
        }
    }
}
