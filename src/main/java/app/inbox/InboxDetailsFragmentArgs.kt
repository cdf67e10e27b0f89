/*
 * Reads the details screen's one required argument back out of a navigation Bundle, mirroring
 * ActionInboxFragmentToInboxDetailsFragment.getArguments. fromBundle checks three things: the key
 * is present, InboxItem is Parcelable or Serializable, and the stored value is non-null. It throws
 * if any check fails, so a returned instance always holds an item.
 */
package app.inbox

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixvadex.cablevision.data.entity.InboxItem
import java.io.Serializable

data class InboxDetailsFragmentArgs(
    val item: InboxItem
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InboxDetailsFragmentArgs {
            // The class loader is set before reading so that a Parcelable item can be rebuilt with
            // this app's classes.
            bundle.classLoader = InboxDetailsFragmentArgs::class.java.classLoader
            val __item : InboxItem?
            if (bundle.containsKey("item")) {
                if (Parcelable::class.java.isAssignableFrom(InboxItem::class.java) ||
                        Serializable::class.java.isAssignableFrom(InboxItem::class.java)) {
                    // The nullable cast lets a stored null through to the explicit check below
                    // instead of failing here.
                    __item = bundle.get("item") as InboxItem?
                } else {
                    throw UnsupportedOperationException(InboxItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an" +
                            " Enum.")
                }
                if (__item == null) {
                    throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
            }
            return InboxDetailsFragmentArgs(__item)
        }
    }
}
