/*
 * Builds the navigation request that opens the inbox details screen for one item. The action id
 * selects the graph transition, and each call to getArguments makes a new Bundle that holds the
 * item under the key "item", which InboxDetailsFragmentArgs.fromBundle reads back.
 */
package app.inbox

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.data.entity.InboxItem
import java.io.Serializable

data class ActionInboxFragmentToInboxDetailsFragment(
    val item: InboxItem
) : NavDirections {
    override fun getActionId(): Int = R.id.action_inboxFragment_to_inboxDetailsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is checked before Serializable, so a type that implements both is stored
            // as a Parcelable. A type that implements neither throws as soon as the arguments are
            // built.
            if (Parcelable::class.java.isAssignableFrom(InboxItem::class.java)) {
                result.putParcelable("item", item as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(InboxItem::class.java)) {
                result.putSerializable("item", item as Serializable)
            } else {
                throw UnsupportedOperationException(InboxItem::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
