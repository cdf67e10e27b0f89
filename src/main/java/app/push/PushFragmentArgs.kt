/*
 * Rebuilds the navigation argument that holds NotificationData from a Bundle, and requires the key
 * to be present and its value to be non-null.
 */
package app.push

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixvadex.cablevision.notification.NotificationData
import java.io.Serializable

data class PushFragmentArgs(
    val notificationData: NotificationData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PushFragmentArgs {
            // Setting the class loader first lets the bundle unparcel NotificationData.
            bundle.classLoader = PushFragmentArgs::class.java.classLoader
            val __notificationData : NotificationData?
            if (bundle.containsKey("notificationData")) {
                // This checks the class, not the stored value, so it gives the same answer on
                // every call.
                if (Parcelable::class.java.isAssignableFrom(NotificationData::class.java) ||
                        Serializable::class.java.isAssignableFrom(NotificationData::class.java))
                        {
                    // The cast throws ClassCastException if the stored value has another type.
                    __notificationData = bundle.get("notificationData") as NotificationData?
                } else {
                    throw UnsupportedOperationException(
                        NotificationData::class.java.name +
                            " must implement Parcelable or Serializable or must " +
                            "be an Enum."
                    )
                }
            } else {
                // A missing key fails here. A key mapped to null passes this check and fails at
                // the null check below.
                throw IllegalArgumentException(
                        "Required argument \"notificationData\" is missing and " +
                            "does not have an android:defaultValue"
                    )
            }
            if (__notificationData == null) {
                throw IllegalArgumentException(
                        "Argument \"notificationData\" is marked as non-null but " +
                            "was passed a null value."
                    )
            }
            return PushFragmentArgs(__notificationData)
        }
    }
}
