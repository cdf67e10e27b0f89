/*
 * Receives each remote notification event from OneSignal and completes it with the notification it
 * already carried, unaltered; a null event does nothing.
 */
package com.ixvadex.cablevision.notification

import android.content.Context
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal

class NotificationService : OneSignal.OSRemoteNotificationReceivedHandler {
    override fun remoteNotificationReceived(context: Context?, notification: OSNotificationReceivedEvent?) {
        val data = notification?.notification
        notification?.complete(data)
    }
}
