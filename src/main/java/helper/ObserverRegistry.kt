package helper

import com.onesignal.OSSubscriptionObserver

/**
 * Holds the OneSignal subscription observer that is waiting for the player id.
 */
object ObserverRegistry {
    @JvmStatic
    var subscriptionObserver: OSSubscriptionObserver? = null
}
