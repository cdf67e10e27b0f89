/*
 * When a OneSignal notification is tapped, its title, body, big picture and optional image_width
 * and image_height are copied into a NotificationDataImpl. A PendingIntent for pushFragment in the
 * nav_root graph is then built with that object as the notificationData argument.
 */
package app.notification

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavDeepLinkBuilder
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal
import com.ixvadex.cablevision.R
import timber.log.Timber

/**
 * Opens the push screen with the content of the tapped OneSignal notification.
 */
class NotificationOpenedHandler(private val context: Context) : OneSignal.OSNotificationOpenedHandler {
    override fun notificationOpened(result: OSNotificationOpenedResult) {
        Timber.d("Notification opened")
        result.notification.apply {
            // A missing or non-numeric key yields -1.0, which takeIf turns into null; for example
            // image_width 320 keeps 320.0, and no additionalData at all gives null.
            val notificationData = NotificationDataImpl(title, body, bigPicture, additionalData?.optDouble("image_width", -1.0)?.takeIf { it >= 0.0 }, additionalData?.optDouble("image_height", -1.0)?.takeIf { it >= 0.0 })
            // send() fires the deep link at once.
            NavDeepLinkBuilder(context)
                    .setGraph(R.navigation.nav_root)
                    .setDestination(R.id.pushFragment)
                    .setArguments(Bundle().apply { putParcelable("notificationData", notificationData) })
                    .createPendingIntent()
                    .send()
        }
    }
}
